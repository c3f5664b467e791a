/*
 * Drives the dimension script generator on the sku config and checks the Pig and HiveQL files it
 * writes to the working directory: the MD5 key and non-key parts, the full join, the generated
 * columns and the Hive inserts. Further tests cover a config with no non-key columns, the
 * parameterized writer driven step by step, and a config the schema rejects. Every run writes the
 * same file names, so each test reads only what it has just produced.
 */
package com.pelvatia.edh.scd.scdgenerator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SCDPigGeneratorTest {

	/**
	 * Config path first and schema path second, the order in which main receives them.
	 */
	private static final String[] ARGS = { "src/main/resources/scd_dim_sku.json",
			"src/main/resources/scd_dim_sku.schema.json" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void resetTheMD5Parts() {
		// These two parts are static on Util, so their values outlive a single test; clearing them
		// before each test gives every run the same starting point.
		Util.keyPartForMD5 = "";
		Util.nonKeyPartForMD5 = "";
	}

	@Test
	public void writesThePigAndHiveScriptsFromTheShippedConfig() throws Exception {
		SCDPigGenerator.main(ARGS);
		String pig = read("cdc_dim_sku.pig");
		String hql = read("load_dim_sku.hql");

		assertTrue(pig.contains("MD5((chararray)skuid) as (md5_key_value:chararray)"));
		// The non-key columns sku_name and launch_date feed the second MD5, with launch_date
		// wrapped in ToString.
		assertTrue(pig.contains("MD5((chararray)sku_name,ToString(launch_date)) as (md5_non_key_value:chararray)"));
		assertTrue(pig.contains("JOIN md5_source BY (skuid) FULL, md5_target BY (skuid);"));
		assertTrue(pig.contains("filter_load_max_sk::max_sk AS sku_key,\n\t\t\t\t\t\t\tinsert_records_for_sk::md5_source::skuid AS skuid,\n"
				+ "\t\t\t\t\t\t\tinsert_records_for_sk::md5_source::sku_name AS sku_name,\n"
				+ "\t\t\t\t\t\t\tinsert_records_for_sk::md5_source::launch_date AS launch_date,\n"));
		assertTrue(hql.contains("SELECT sku_key,\n\t\tskuid,\n\t\tsku_name,\n\t\tlaunch_date,\n\t\tbus_month \n"
				+ " FROM ${hivevar:WORK_DB}.work_dim_sku;"));
		assertTrue(hql.startsWith("SET hive.exec.dynamic.partition.mode=nonstrict;\n"));
		assertTrue(hql.contains("INSERT OVERWRITE TABLE alwebmetrics_Gold.sk_map PARTITION(table_name)\n"));
	}

	@Test
	public void writesTheScriptsForADimensionWithoutNonKeyColumns() throws Exception {
		File config = folder.newFile("scd_keys_only.json");
		// Turning every isNonKeyColumn from true to false leaves no non-key columns, so the
		// non-key hash is expected as an empty MD5() call.
		Files.write(config.toPath(), read(ARGS[0]).replace("\"isNonKeyColumn\": true", "\"isNonKeyColumn\": false").getBytes());
		SCDPigGenerator.main(new String[] { config.getPath(), ARGS[1] });

		assertTrue(read("cdc_dim_sku.pig").contains("MD5((chararray)skuid) as (md5_key_value:chararray),\n\t\t\t\t\tMD5() as"));
	}

	@Test
	public void theParameterizedVariantWritesTheSameStatements() throws Exception {
		// These calls repeat by hand the steps that come before writing, in this order: parse the
		// config and schema, split the columns, then build the key and non-key MD5 parts.
		JSONParser parser = new JSONParser();
		parser.parseJSON(ARGS);
		parser.util.populateColumnsLists(parser.dimensionProperties);
		parser.util.getKeyPartForMD5();
		parser.util.getNonKeyPartForMD5();
		new PigWriter().writeParameterizedPigString(parser.dimensionProperties);
		String pig = read("cdc_dim_sku.pig");

		// In this variant, database and table names come out as $ parameters instead of literal
		// names.
		assertTrue(pig.contains("load_source = LOAD $SOURCE_DB.$t_sku "));
		assertTrue(pig.contains(" as (md5_non_key_value:chararray);\n\nmd5_target"));
		assertTrue(pig.contains("md5_target::bus_month AS bus_month;\n"));
		assertTrue(pig.contains("FOREACH union_insert_update_records_final GENERATE bus_month"));
		assertTrue(pig.contains("no_change_delete_records::md5_target::sku_key AS sku_key,"));
		String hql = read("load_dim_sku.hql");
		assertTrue(hql.contains("INSERT OVERWRITE TABLE ${hivevar:TARGET_DB}.${hivevar:dim_sku} PARTITION"));
		assertTrue(pig.contains("LOAD  'alwebmetrics_Gold.sk_map' "));
		assertTrue(hql.contains("INSERT OVERWRITE TABLE alwebmetrics_Gold.sk_map PARTITION (table_name)\n"));
	}

	@Test
	public void refusesAConfigMissingARequiredKey() throws Exception {
		// The pattern removes the surrogate_key entry through its line end, and validating what
		// remains must then fail.
		String config = read(ARGS[0]).replaceAll("\"surrogate_key\".*\n", "");

		assertFalse(new JsonValidation().validate(config, read(ARGS[1])));
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(Paths.get(path)));
	}
}
