/*
 * Generates two text scripts from the Dimension config: a Pig script that hashes, joins and
 * classifies source rows against target rows and stores them in a work table, and a Hive script
 * that loads the work table into the target and records the highest surrogate key. Each build
 * method appends to the shared pigString and hiveString builders and reads the static column list
 * and MD5 expressions in Util, which must be filled first. It then passes both builders to
 * writeUsingBufferedWriter. The builders are never reset, so a second build call on one instance
 * writes the earlier text again ahead of the new script.
 */
package com.pelvatia.edh.scd.scdgenerator;

import com.pelvatia.edh.scd.json.model.Dimension;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class PigWriter {
	/**
	 * Shared by both write blocks of writeUsingBufferedWriter: each block reassigns them, and its
	 * finally closes whatever they point to at that moment.
	 */
	FileWriter writer;
	BufferedWriter bufferedWriter;
	File file;
	StringBuilder pigString =  new StringBuilder();
	StringBuilder hiveString =  new StringBuilder();
	
	/**
	 * This method is creating pig and hive strings and writing them to files.
	 * @param dimensionProperties - This is the pojo object of dimension class that has all properties of json config file
	 * 
	 */
	public void writePigString(Dimension dimensionProperties) throws IOException{
		// The header stamps the generation time via new Date(), so two runs on the same config
		// never produce byte-identical scripts.
		pigString.append("/*######################################################################################################### \n");
		pigString.append("PIG SCRIPT\t\t\t\t:cdc_"+dimensionProperties.getTargetTableName()+".pig\n");
		pigString.append("AUTHOR\t\t\t\t\t:Pig script is auto generated with java utility.\n");
		pigString.append("DATE\t\t\t\t\t:"+new Date().toString()+"\n");
		pigString.append("DESCRIPTION\t\t\t\t:Pig script for SCD and loads data in work table.\n");
		pigString.append("\t\t\t\t\t\t\tThen hive script will load data from work table to target "+dimensionProperties.getTargetTableName()+" table.\n");
		pigString.append("\t\t\t\t\t\t\tThis pig script and hive script are part of one wrapper script named: wrapper_cdc_load_"+dimensionProperties.getTargetTableName()+".sh\n");
		pigString.append("#########################################################################################################*/\n\n\n\n");
		
		pigString.append("/*========Register datafu jar for md5 calulation========*/\n");
		// The MD5 used by both FOREACH steps comes from this registered datafu jar; the define
		// binds it to the short name MD5.
		pigString.append("register s3://data-bucket.example/src/common/main/lib/datafu-1.2.0.jar;\n");
		pigString.append("define MD5 datafu.pig.hash.MD5();\n\n\n");
		
		pigString.append("/*========Pull base and scd tables from into pig using HCatalog========*/\n");
		// Each db name becomes a Pig parameter (a $ before the configured name) that must be
		// supplied when the script runs, while the table name is written literally; for a source
		// db of src_db and table orders this gives LOAD $src_db.orders.
		pigString.append("load_source = LOAD $"+dimensionProperties.getSourceDbName()+"."+dimensionProperties.getSourceTableName()+" USING org.apache.hive.hcatalog.pig.HCatLoader();\n");
		pigString.append("load_target = LOAD $"+dimensionProperties.getTargetDbName()+"."+dimensionProperties.getTargetTableName()+" USING org.apache.hive.hcatalog.pig.HCatLoader();\n\n\n");
		
		pigString.append("/*========Generate md5 values for key and non key values along with other columns========*/\n");
		// Every row gets two hashes: the key hash identifies the record and the non-key hash
		// detects changed values. Source and target use identical expressions, so equal hashes
		// mean equal data. An empty non-key column list writes MD5() with no arguments.
		pigString.append("md5_source = FOREACH load_source\n"+
						"\t\t\tGENERATE *,\n"+
						"\t\t\t\t\tMD5("+Util.keyPartForMD5+")"+ " as (md5_key_value:chararray),\n"+
						"\t\t\t\t\tMD5("+Util.nonKeyPartForMD5+")"+" as (md5_non_key_value:chararray);\n\n");
		
		pigString.append("md5_target = FOREACH load_target\n"+
						"\t\t\tGENERATE *,\n"+
						"\t\t\t\t\tMD5("+Util.keyPartForMD5+")"+ " as (md5_key_value:chararray),\n"+
						"\t\t\t\t\tMD5("+Util.nonKeyPartForMD5+")"+" as (md5_non_key_value:chararray);\n\n\n");
		
		// The join needs bare column names, so the casts are stripped. Example:
		// "(chararray)id,ToString(load_dt)" becomes "id,ToString(load_dt)", then "id,load_dt)",
		// then "id,load_dt". Removing ")" first would break the two longer patterns, so this order
		// has to stay.
		String keyColumns=Util.keyPartForMD5.replace("(chararray)", ""); //if there is (chararray), remove that. This only has col names 
		keyColumns=keyColumns.replace("ToString(", ""); //if there is ToString, remove that. This only has col names 
		keyColumns=keyColumns.replace(")", ""); //if there is ), remove that. This only has col names 
		
		pigString.append("/*========Join source and target based on key columns========*/\n");
		// A FULL outer join keeps source-only rows, whose target fields are null, and target-only
		// rows, whose source fields are null; the SPLIT below relies on those nulls.
		pigString.append("joined_source_target = JOIN md5_source BY ("+keyColumns+") FULL, md5_target BY ("+keyColumns+");\n\n\n");
		
		pigString.append("/*========Split the records into insert_records, update_records and no_change_delete_records using md5_key and md5_non_key of source and target========*/\n");
		// A null target key hash marks a row new in the source (insert); a present target key with
		// a different non-key hash marks a change (update); equal non-key hashes, or a null source
		// key hash for target-only rows, are kept as no-change.
		pigString.append("SPLIT joined_source_target INTO\n"+
						 "\t\t\t\t\t insert_records IF (md5_target::md5_key_value IS NULL),\n"+
						 "\t\t\t\t\t update_records IF ((md5_source::md5_non_key_value!=md5_target::md5_non_key_value) AND (md5_target::md5_key_value IS NOT NULL)),\n"+
						 "\t\t\t\t\t no_change_delete_records IF ((md5_source::md5_non_key_value==md5_target::md5_non_key_value) OR (md5_source::md5_key_value IS NULL));"+"\n\n\n");
		
		
		pigString.append("/*========surrogate key generation logic for insert_records========*/\n");
		pigString.append("/*========Pull the previous max surrogate key from alwebmetrics_Gold.sk_map table========*/\n");
		// The sk_map table holds the last highest surrogate key per table; the filter picks this
		// target table's row by its literal name.
		pigString.append("load_max_sk = LOAD  'alwebmetrics_Gold.sk_map' USING org.apache.hive.hcatalog.pig.HCatLoader();\n");
		pigString.append("filter_load_max_sk = FILTER load_max_sk BY table_name ==" +"'"+dimensionProperties.getTargetTableName()+"';\n");
		// RANK numbers the insert rows 1 to n in rank_insert_records, and the CROSS puts the
		// sk_map row's max_sk beside each, so the new key is rank plus max_sk. Example: max_sk 500
		// and three new rows give 501, 502 and 503. With no matching sk_map row the CROSS yields
		// nothing, so no inserts are produced; two matching rows would double every insert.
		pigString.append("insert_records_for_sk = RANK insert_records;\n");
		pigString.append("join_insert_records_for_sk_max = CROSS insert_records_for_sk,filter_load_max_sk;\n\n\n");
		
		pigString.append("/*========Generating new insert records. action_cd and bus_month fields added========*/\n");
		pigString.append("insert_records_final = FOREACH join_insert_records_for_sk_max GENERATE");
		// Fields carry two prefixes, insert_records_for_sk:: from the RANK and md5_source:: from
		// the join, because the relation passed through both.
		pigString.append("\n\t\t\t\t\t\t\tinsert_records_for_sk::rank_insert_records + filter_load_max_sk::max_sk AS "+dimensionProperties.getSurrogateKey());
		
		// Each output row is surrogate key, every configured column in config order, action_cd,
		// then bus_month; the update and no-change branches build the same order so the UNIONs
		// line up field by field.
		for(int i=0;i<Util.allColumns.size();i++){
			pigString.append(",\n\t\t\t\t\t\t\tinsert_records_for_sk::md5_source::"+Util.allColumns.get(i)+" AS "+Util.allColumns.get(i));
		}
		pigString.append(",\n\t\t\t\t\t\t\t'I' AS action_cd");
		// New rows take bus_month from the $bus_month parameter given at run time, while updates
		// and no-change rows keep the target's value.
		pigString.append(",\n\t\t\t\t\t\t\t$bus_month AS bus_month");
		pigString.append(";\n\n\n");

		
		pigString.append("/*========Generating updated records. action_cd added. surrogate_key and bus_month picked from target========*/\n");
		pigString.append("update_records_final = FOREACH update_records GENERATE");
		// Updates keep the target's existing surrogate key but take every column value from the
		// source row.
		pigString.append("\n\t\t\t\t\t\t\tmd5_target::"+dimensionProperties.getSurrogateKey()+" AS "+dimensionProperties.getSurrogateKey());
		for(int i=0;i<Util.allColumns.size();i++){
			pigString.append(",\n\t\t\t\t\t\t\tmd5_source::"+Util.allColumns.get(i)+" AS "+Util.allColumns.get(i));
		}
		pigString.append(",\n\t\t\t\t\t\t\t'U' AS action_cd");
		pigString.append(",\n\t\t\t\t\t\t\tmd5_target::bus_month AS bus_month");
		pigString.append(";\n\n\n");
		
		
		pigString.append("/*========union of insert and update records========*/\n");
		pigString.append("union_insert_update_records_final = UNION insert_records_final, update_records_final;\n\n\n");

		pigString.append("/*========finding distinct partition values for insert and update records only========*/\n");
		pigString.append("/*========This will be joined with no_change_delete_records to get no_change_delete_records from concerne partition.========*/\n");
		// Only bus_month values touched by inserts or updates are collected. A Hive INSERT
		// OVERWRITE with a dynamic partition rewrites only the partitions present in its input, so
		// the no-change rows of those partitions must be carried along or they would vanish; other
		// partitions stay untouched and need no copy.
		pigString.append("sel_partitoned_col_vals = FOREACH union_insert_update_records_final GENERATE bus_month as bus_month;\n");
		pigString.append("dist_partition_vals = DISTINCT sel_partitoned_col_vals;\n");
		// This inner join drops no-change rows whose bus_month has no insert or update, which
		// keeps the work table down to the partitions being rewritten.
		pigString.append("join_dist_partition = JOIN dist_partition_vals by bus_month, no_change_delete_records by bus_month;\n\n\n");
		
		
		pigString.append("/*========Generating no change and delete records. action_id added. And bus_month picked from target========*/\n");
		pigString.append("no_change_delete_records_final = FOREACH join_dist_partition GENERATE");
		pigString.append("\n\t\t\t\t\t\t\tno_change_delete_records::md5_target::"+dimensionProperties.getSurrogateKey()+" AS "+dimensionProperties.getSurrogateKey());
		for(int i=0;i<Util.allColumns.size();i++){
			// No-change and target-only rows are written back from the target side, reached
			// through the no_change_delete_records:: and md5_target:: prefixes left by the SPLIT
			// and the join.
			pigString.append(",\n\t\t\t\t\t\t\tno_change_delete_records::md5_target::"+Util.allColumns.get(i)+" AS "+Util.allColumns.get(i));
		}
		// The action_cd of I, U or NCD tags which branch produced each work-table row; the Hive
		// load below does not select it.
		pigString.append(",\n\t\t\t\t\t\t\t'NCD' AS action_cd");
		pigString.append(",\n\t\t\t\t\t\t\tno_change_delete_records::md5_target::bus_month AS bus_month");
		pigString.append(";\n\n\n");
		
		
		pigString.append("/*========union of union_insert_update_records_final and no_change_delete_records_final========*/\n");
		pigString.append("final_records_to_store = UNION union_insert_update_records_final, no_change_delete_records_final;\n\n");
		
		pigString.append("/*========Store the records into work table========*/\n");
		// The work db is a Pig parameter and the work table name is literal; the stored relation
		// holds all three branches.
		pigString.append("STORE final_records_to_store INTO $"+dimensionProperties.getWorkDbName()+"."+dimensionProperties.getWorkTableName()+" USING org.apache.hive.hcatalog.pig.HCatStorer();\n");
		
		
		
		// Nonstrict mode is needed because the INSERT below gives bus_month no static value, and
		// strict mode rejects inserts where every partition column is dynamic.
		hiveString.append("SET hive.exec.dynamic.partition.mode=nonstrict;\n");
		hiveString.append("/*######################################################################################################### \n");
		hiveString.append("HIVE SCRIPT\t\t\t\t:target_"+dimensionProperties.getTargetTableName()+"_load.hql\n");
		hiveString.append("AUTHOR\t\t\t\t\t:Hive script is auto generated with java utility.\n");
		hiveString.append("DESCRIPTION\t\t\t\t:Hive script will run after pig script for scd.\n");
		hiveString.append("\t\t\t\t\t\t Hive script will load data from work table to target "+dimensionProperties.getTargetTableName()+" table.\n");
		hiveString.append("\t\t\t\t\t\t Hive sscript will also update alwebmetrics_Gold.sk_map for maximum surrogate key generated.\n");
		hiveString.append("\t\t\t\t\t\tThis pig script and hive script are part of one wrapper script named: wrapper_cdc_load_"+dimensionProperties.getTargetTableName()+".sh\n");
		hiveString.append("#########################################################################################################*/\n\n\n");
		// Hive replaces ${hivevar:...} with a variable named after the configured target db, so
		// each run must define that variable.
		hiveString.append("use ${hivevar:"+dimensionProperties.getTargetDbName() +"};\n\n");
		
		
		
		hiveString.append("/*=========Loading work table to target dimension table========*/\n");
		hiveString.append("INSERT OVERWRITE TABLE "+"${hivevar:"+dimensionProperties.getTargetDbName()+"}."+dimensionProperties.getTargetTableName()+" PARTITION (bus_month)\n");
		// Hive fills dynamic partitions from the last selected columns, so bus_month has to stay
		// at the end after the surrogate key and the configured columns.
		hiveString.append("SELECT "+dimensionProperties.getSurrogateKey());
		
		for(int i=0;i<Util.allColumns.size();i++){
			hiveString.append(",\n\t\t"+Util.allColumns.get(i));
		}
		hiveString.append(",\n\t\tbus_month \n FROM ${hivevar:"+dimensionProperties.getWorkDbName()+"}."+dimensionProperties.getWorkTableName()+";");
		
		
		hiveString.append("\n\n");
		
		
		hiveString.append("/*========Updating maximum surrogate key in the alwebmetrics_Gold.sk_map table========*/\n");
		hiveString.append("INSERT OVERWRITE TABLE alwebmetrics_Gold.sk_map PARTITION(table_name)\n");
		// The quoted table name is the last selected column, so it fills the dynamic table_name
		// partition: only this table's sk_map partition is overwritten, with the largest surrogate
		// key now in the target, which the next Pig run reads back.
		hiveString.append("\t\tSELECT MAX("+dimensionProperties.getSurrogateKey()+") AS "+dimensionProperties.getSurrogateKey()+", "+"'"+dimensionProperties.getTargetTableName()+
							"' FROM ${hivevar:"+dimensionProperties.getTargetDbName()+"}."+dimensionProperties.getTargetTableName()+";\n");
		
		
		// The target table name is the file name stem, so two configs with the same target table
		// overwrite each other's scripts.
		writeUsingBufferedWriter(dimensionProperties.getTargetTableName());
	}
	
	
	/**
	 * This method is creating the same pig and hive strings with the db and table names as $ and ${hivevar:} parameters,
	 * and writing them to files named by cdc_pig_file_for_dim.
	 * @param dimensionProperties - This is the pojo object of dimension class that has all properties of json config file
	 * 
	 */
	public void writeParameterizedPigString(Dimension dimensionProperties) throws IOException {

		// Builds the same two scripts as writePigString, except that table names also become $ or
		// ${hivevar:} parameters, the header and file names come from getCdcPigFileForDim, and the
		// datafu jar path differs.
		pigString
				.append("/*######################################################################################################### \n");
		pigString.append("PIG SCRIPT\t\t\t\t:cdc_"
				+ dimensionProperties.getCdcPigFileForDim() + ".pig\n");
		pigString
				.append("AUTHOR\t\t\t\t\t:Pig script is auto generated with java utility.\n");
		pigString.append("DATE\t\t\t\t\t:" + new Date().toString() + "\n");
		pigString
				.append("DESCRIPTION\t\t\t\t:Pig script for SCD and loads data in work table.\n");
		pigString
				.append("\t\t\t\t\t\t\tThen hive script will load data from work table to target "
						+ dimensionProperties.getCdcPigFileForDim()
						+ " table.\n");
		pigString.append("\t\t\t\t\t\t\tThis pig script and hive script are part of one wrapper script named: wrapper_cdc_target_dim_load.sh\n");
		pigString
				.append("#########################################################################################################*/\n\n\n\n");
		pigString
				.append("/*========Register datafu jar for md5 calulation========*/\n");
		pigString
				.append("register s3://sample-bucket/src/common/main/lib/datafu-1.2.0.jar;\n");
		pigString
				.append("define MD5 datafu.pig.hash.MD5();\n\n\n");
		pigString
				.append("/*========Pull base and scd tables from into pig using HCatalog========*/\n");
		// Both parts are now Pig parameters; for a source db of src_db and table orders this
		// writes LOAD $src_db.$orders, and both must be supplied at run time.
		pigString.append("load_source = LOAD $"
				+ dimensionProperties.getSourceDbName() + ".$"
				+ dimensionProperties.getSourceTableName()
				+ " USING org.apache.hive.hcatalog.pig.HCatLoader();\n");
		pigString.append("load_target = LOAD $"
				+ dimensionProperties.getTargetDbName() + ".$"
				+ dimensionProperties.getTargetTableName()
				+ " USING org.apache.hive.hcatalog.pig.HCatLoader();\n\n\n");
		pigString.append("/*========Generate md5 values for key and non key values along with other columns========*/\n");
		pigString.append("md5_source = FOREACH load_source\n"
				+ "\t\t\tGENERATE *,\n" + "\t\t\t\t\tMD5("
				+ Util.keyPartForMD5
				+ ")"
				+ " as (md5_key_value:chararray),\n"
				+ "\t\t\t\t\tMD5("
				+ Util.nonKeyPartForMD5 + ")"
				+ " as (md5_non_key_value:chararray);\n\n");
		pigString.append("md5_target = FOREACH load_target\n"
				+ "\t\t\tGENERATE *,\n" + "\t\t\t\t\tMD5("
				+ Util.keyPartForMD5
				+ ")"
				+ " as (md5_key_value:chararray),\n"
				+ "\t\t\t\t\tMD5("
				+ Util.nonKeyPartForMD5 + ")"
				+ " as (md5_non_key_value:chararray);\n\n\n");

		// Same cast stripping as in writePigString; the ")" removal must stay last.
		String keyColumns = Util.keyPartForMD5.replace("(chararray)", "");
		keyColumns = keyColumns.replace("ToString(", "");
		keyColumns = keyColumns.replace(")", "");

		pigString
				.append("/*========Join source and target based on key columns========*/\n");
		pigString
				.append("joined_source_target = JOIN md5_source BY ("
						+ keyColumns
						+ ") FULL, md5_target BY ("
						+ keyColumns + ");\n\n\n");
		pigString
				.append("/*========Split the records into insert_records, update_records and no_change_delete_records using md5_key and md5_non_key of source and target========*/\n");
		pigString
				.append("SPLIT joined_source_target INTO\n\t\t\t\t\t insert_records IF (md5_target::md5_key_value IS NULL),\n"
						+ "\t\t\t\t\t update_records IF ((md5_source::md5_non_key_value!=md5_target::md5_non_key_value) AND (md5_target::md5_key_value IS NOT NULL)),\n"
						+ "\t\t\t\t\t no_change_delete_records IF ((md5_source::md5_non_key_value==md5_target::md5_non_key_value) OR (md5_source::md5_key_value IS NULL));\n\n\n");

		pigString
				.append("/*========surrogate key generation logic for insert_records========*/\n");
		pigString
				.append("/*========Pull the previous max surrogate key from alwebmetrics_Gold.sk_map table========*/\n");
		pigString
				.append("load_max_sk = LOAD  'alwebmetrics_Gold.sk_map' USING org.apache.hive.hcatalog.pig.HCatLoader();\n");
		// Unlike the loads and stores, this filter still matches the configured target table name
		// as a literal, not as a parameter.
		pigString
				.append("filter_load_max_sk = FILTER load_max_sk BY table_name =='"
						+ dimensionProperties.getTargetTableName() + "';\n");
		pigString
				.append("insert_records_for_sk = RANK insert_records;\n");
		pigString
				.append("join_insert_records_for_sk_max = CROSS insert_records_for_sk,filter_load_max_sk;\n\n\n");

		pigString
				.append("/*========Generating new insert records. action_cd and bus_month fields added========*/\n");
		pigString
				.append("insert_records_final = FOREACH join_insert_records_for_sk_max GENERATE");
		pigString
				.append("\n\t\t\t\t\t\t\tinsert_records_for_sk::rank_insert_records + filter_load_max_sk::max_sk AS "
						+ dimensionProperties.getSurrogateKey());
		for (int i = 0; i < Util.allColumns.size(); i++) {
			pigString
					.append(",\n\t\t\t\t\t\t\tinsert_records_for_sk::md5_source::"
							+ Util.allColumns.get(i) + " AS "
							+ Util.allColumns.get(i));
		}
		pigString.append(",\n\t\t\t\t\t\t\t'I' AS action_cd");
		// As in writePigString, new rows take bus_month from the run-time $bus_month parameter.
		pigString.append(",\n\t\t\t\t\t\t\t$bus_month AS bus_month");
		pigString.append(";\n\n\n");
		pigString
				.append("/*========Generating updated records. action_cd added. surrogate_key and bus_month picked from target========*/\n");
		pigString
				.append("update_records_final = FOREACH update_records GENERATE");
		pigString
				.append("\n\t\t\t\t\t\t\tmd5_target::"
						+ dimensionProperties.getSurrogateKey() + " AS "
						+ dimensionProperties.getSurrogateKey());
		for (int i = 0; i < Util.allColumns.size(); i++) {
			pigString.append(",\n\t\t\t\t\t\t\tmd5_source::"
					+ Util.allColumns.get(i) + " AS " + Util.allColumns.get(i));
		}
		pigString.append(",\n\t\t\t\t\t\t\t'U' AS action_cd");
		pigString
				.append(",\n\t\t\t\t\t\t\tmd5_target::bus_month AS bus_month");
		pigString.append(";\n\n\n");
		pigString
				.append("/*========union of insert and update records========*/\n");
		pigString
				.append("union_insert_update_records_final = UNION insert_records_final, update_records_final;\n\n\n");
		pigString
				.append("/*========finding distinct partition values for insert and update records only========*/\n");
		pigString
				.append("/*========This will be joined with no_change_delete_records to get no_change_delete_records from concerne partition.========*/\n");
		pigString
				.append("sel_partitoned_col_vals = FOREACH union_insert_update_records_final GENERATE bus_month as bus_month;\n");
		pigString.append("dist_partition_vals = DISTINCT sel_partitoned_col_vals;\n");
		pigString
				.append("join_dist_partition = JOIN dist_partition_vals by bus_month, no_change_delete_records by bus_month;\n\n\n");
		pigString
				.append("/*========Generating no change and delete records. action_id added. And bus_month picked from target========*/\n");
		pigString
				.append("no_change_delete_records_final = FOREACH join_dist_partition GENERATE");
		pigString
				.append("\n\t\t\t\t\t\t\tno_change_delete_records::md5_target::"
						+ dimensionProperties.getSurrogateKey() + " AS "
						+ dimensionProperties.getSurrogateKey());
		for (int i = 0; i < Util.allColumns.size(); i++) {
			pigString
					.append(",\n\t\t\t\t\t\t\tno_change_delete_records::md5_target::"
							+ Util.allColumns.get(i)
							+ " AS "
							+ Util.allColumns.get(i));
		}
		pigString.append(",\n\t\t\t\t\t\t\t'NCD' AS action_cd");
		pigString
				.append(",\n\t\t\t\t\t\t\tno_change_delete_records::md5_target::bus_month AS bus_month");
		pigString.append(";\n\n\n");
		pigString
				.append("/*========union of union_insert_update_records_final and no_change_delete_records_final========*/\n");
		pigString
				.append("final_records_to_store = UNION union_insert_update_records_final, no_change_delete_records_final;\n\n");
		pigString
				.append("/*========Store the records into work table========*/\n");
		// The work db and the work table are both Pig parameters in this version.
		pigString.append("STORE final_records_to_store INTO $"
				+ dimensionProperties.getWorkDbName() + ".$"
				+ dimensionProperties.getWorkTableName()
				+ " USING org.apache.hive.hcatalog.pig.HCatStorer();\n");

		hiveString.append("SET hive.exec.dynamic.partition.mode=nonstrict;\n");
		hiveString
				.append("/*######################################################################################################### \n");
		hiveString.append("HIVE SCRIPT\t\t\t\t:target"
				+ dimensionProperties.getCdcPigFileForDim() + "_load.hql\n");
		hiveString
				.append("AUTHOR\t\t\t\t\t:Hive script is auto generated with java utility.\n");
		hiveString
				.append("DESCRIPTION\t\t\t\t:Hive script will run after pig script for scd.\n");
		hiveString
				.append("\t\t\t\t\t\t Hive script will load data from work table to target "
						+ dimensionProperties.getCdcPigFileForDim()
						+ " table.\n");
		hiveString
				.append("\t\t\t\t\t\t Hive sscript will also update alwebmetrics_Gold.sk_map for maximum surrogate key generated.\n");
		hiveString.append("\t\t\t\t\t\tThis pig script and hive script are part of one wrapper script named: wrapper_cdc_target_dim_load.sh\n");
		hiveString.append("#########################################################################################################*/\n\n\n");
		hiveString.append("use ${hivevar:"
				+ dimensionProperties.getTargetDbName() + "};\n\n");
		hiveString
				.append("/*=========Loading work table to target dimension table========*/\n");
		// Target db and table are both Hive variables here, so the run must define a hivevar for
		// each configured name.
		hiveString.append("INSERT OVERWRITE TABLE ${hivevar:"
				+ dimensionProperties.getTargetDbName() + "}"
				+ ".${hivevar:"
				+ dimensionProperties.getTargetTableName()
				+ "} PARTITION (bus_month)\n" + "SELECT "
				+ dimensionProperties.getSurrogateKey());
		// each column is prefixed with its own separating comma
		for (int i = 0; i < Util.allColumns.size(); i++) {
			hiveString.append(",\n\t\t" + Util.allColumns.get(i));
		}
		// bus_month stays last for the dynamic partition; the work table is also read through two
		// Hive variables.
		hiveString.append(",\n\t\tbus_month \n FROM ${hivevar:"
				+ dimensionProperties.getWorkDbName() + "}"
				+ ".${hivevar:"
				+ dimensionProperties.getWorkTableName() + "};");
		hiveString.append("\n\n");
		hiveString
				.append("/*========Updating maximum surrogate key in the alwebmetrics_Gold.sk_map table========*/\n");
		hiveString
				.append("INSERT OVERWRITE TABLE alwebmetrics_Gold.sk_map PARTITION (table_name)\n");
		// The partition value is the quoted ${hivevar:...} for the target table, which Hive
		// substitutes before running, so the sk_map partition is named by whatever that variable
		// resolves to.
		hiveString.append("\t\tSELECT MAX("
				+ dimensionProperties.getSurrogateKey() + ") AS "
				+ dimensionProperties.getSurrogateKey() + ", '${hivevar:"
				+ dimensionProperties.getTargetTableName()
				+ "}' FROM ${hivevar:"
				+ dimensionProperties.getTargetDbName() + "}"
				+ ".${hivevar:"
				+ dimensionProperties.getTargetTableName() + "};\n");

		// Files here take their stem from the cdc_pig_file_for_dim value instead of the target
		// table name.
		writeUsingBufferedWriter(dimensionProperties.getCdcPigFileForDim());

	}


	/**
	 * This method is writing pig string into cdc_*.pig file and hive string into load_*.hql file
	 * @param fileName - This is the target table name that is used as pig file name for cdc_*.pig, and hql file name load_*.hql
	 */
	public  void writeUsingBufferedWriter(String fileName) throws IOException
	{	
		
		//for pig file
		file= new File("cdc_"+fileName+".pig");
		// The relative path puts the file in the JVM's working directory; FileWriter replaces any
		// existing file and encodes with the platform default charset.
		try
		{ 	
			writer = new FileWriter(file);
			bufferedWriter = new BufferedWriter(writer);	
			// A failed write is caught and printed rather than rethrown, so the hql file is still
			// attempted after the pig file fails.
			bufferedWriter.write(pigString.toString());//Writing pig string into pig file
			System.out.println("cdc_"+fileName+".pig generated succesfully");
		}
		catch(IOException e)
		{
			System.out.println("\n Write Operation to "+"cdc_"+fileName+".pig Failed.");
			e.printStackTrace();
		}
		finally
		{
			// Closing the BufferedWriter flushes its buffer to disk and closes the FileWriter too,
			// so the second close has no effect; an IOException from close is not caught and
			// leaves the method.
			if(bufferedWriter != null)
				bufferedWriter.close();
			if(writer != null)
				writer.close();
		}
			
		//for hql file
		file= new File("load_"+fileName+".hql");
		try
		{
			// If this constructor fails, the fields still point at the pig file's writers, which
			// are already closed, and the finally closes them again without effect.
			writer = new FileWriter(file);
			bufferedWriter = new BufferedWriter(writer);	
			bufferedWriter.write(hiveString.toString());//Writing hive string into hive file
			System.out.println("load_"+fileName+".hql generated succesfully");
		}
		catch(IOException e)
		{
			System.out.println("\n Write Operation to "+"load_"+fileName+".hql Failed.");
			e.printStackTrace();
		}
		finally
		{
			if(bufferedWriter != null)
				bufferedWriter.close();
			if(writer != null)
				writer.close();
		}
	}

}
