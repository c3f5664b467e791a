package com.pelvatia.edh.scd.scdgenerator;

import java.io.IOException;

public class SCDPigGenerator {

	/**
	 * Expects args[0] as the JSON config path and args[1] as the JSON schema path, passed on
	 * unchanged to parseJSON.
	 */
	public static void main(String[] args) {
		
		JSONParser parser = new JSONParser();			//JSONParser object
	    PigWriter writer = new PigWriter(); 	    //PigWriter object
	    
	    
	    /**parseJSON method does following:
	     * 1. Read JSON config file and JSON schema.
	     * 2. Validate JSON config file with provided schema
	     * 3. gets dimension class object.
	     * */
	    try {	
			// A schema failure ends the JVM inside parseJSON, so only read, argument and Gson
			// errors reach this catch.
			parser.parseJSON(args);
		} catch (Exception e1) {
			// The run continues after this message, with parser.dimensionProperties left as it was
			// before the call.
			System.out.println("Parsing JSON failed.");
			e1.printStackTrace();
		}
	    
	    /*
	     * populateColumnsLists method populates following lists used for the md5 parts:
	     * 1. key columns whose data type is not date. keyNonDateColumns.
	     * 2. non key columns whose data type is not date. nonKeyNonDateColumns.
	     * 3. key columns whose data type is date. keyDateColumns.
	     * 4. non key columns whose data type is date. nonKeyDateColumns.
	     * 5. All columns from the list of columns.
	     */
	    parser.util.populateColumnsLists(parser.dimensionProperties);
	    
	    /*
	     * getting key part for md5 key.
	     * For non-date columns : (chararray)<column name>,(chararray)<column name>....
	     * For date columns : ToString(<column name>),ToString(<column name>).... 
	     */
	    parser.util.getKeyPartForMD5();
	    /*
	     * getting non key part for md5 non key.
	     * For non-date columns : (chararray)<column name>,(chararray)<column name>....
	     * For date columns : ToString(<column name>),ToString(<column name>).... 
	     */
	    parser.util.getNonKeyPartForMD5();
	    
	    
	  /**
	   * Prepare and write pig and hive scripts on the disk. 
	   * Name of the pigfile : cdc_<target-table-name>.pig
	   * Name of the hive file : load_<target-table-name>.hql
	   */
	    try {
			// Runs last, after the column lists and both MD5 parts have been built on parser.util
			// from the same dimensionProperties.
			writer.writePigString(parser.dimensionProperties);
		} 
	    catch (IOException e) {
			// A write failure is only printed; main then returns normally instead of exiting with
			// a non-zero status.
			System.out.println("Write operation to one of the file Failed.");
	    	e.printStackTrace();
		}

	}
	
/**
 * 
		target_db_name        : target db name into which you want to load surrogate key
		target_table_name     : target table name into which you want to load surrogate key
		source_db_name        : source db name from which you want to pick data to load into target table
		source_table_name     : source table name from which you want to pick data to load into target table
		work_db_name          : work db name where you want to load data before loading into target table
		work_table_name       : work table name where you want to load data before loading into target table
		surrogate_key         : surrogate key
		columns               : 
			name                : name of the column. (ex-  product_key)
			isKeyColumn         : true/false  (ex - true)
			isNonKeyColumn      : true/false  (ex - false)
			isDateColumn        : true/false  (ex - false)
 * */
}
