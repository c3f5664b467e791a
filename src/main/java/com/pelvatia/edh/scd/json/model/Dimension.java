/*
 * Read-only model of a dimension config: target, source and work database and table names, the
 * surrogate key, a cdc Pig file name, and a list of column entries. Each Gson SerializedName ties
 * a snake_case JSON key to its camelCase field, so a field can be renamed freely but changing an
 * annotation changes the key the JSON must use.
 */
package com.pelvatia.edh.scd.json.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Dimension {
	/**
	 * This class will contain the properties of the json config file, under the keys written in it.
	 * */

	@SerializedName("target_db_name")
	private String targetDbName;
	@SerializedName("target_table_name")
	private String targetTableName;
	@SerializedName("source_db_name")
	private String sourceDbName;
	@SerializedName("source_table_name")
	private String sourceTableName;
	@SerializedName("work_db_name")
	private String workDbName;
	@SerializedName("work_table_name")
	private String workTableName;
	/**
	 * The schema test strips this key from the config and expects validation to fail, so a config
	 * must carry it.
	 */
	@SerializedName("surrogate_key")
	private String surrogateKey;
	@SerializedName("cdc_pig_file_for_dim")
	private String cdcPigFileForDim;
	/**
	 * Without an annotation this binds to the JSON key columns; it starts empty, and getColumns
	 * returns this same list.
	 */
	private List<Columns> columns = new ArrayList<Columns>();

	public String getTargetDbName() {
		return targetDbName;
	}
	public String getTargetTableName() {
		return targetTableName;
	}
	public String getSourceDbName() {
		return sourceDbName;
	}
	public String getSourceTableName() {
		return sourceTableName;
	}
	public String getWorkDbName() {
		return workDbName;
	}
	public String getWorkTableName() {
		return workTableName;
	}
	public String getSurrogateKey() {
		return surrogateKey;
	}
	public String getCdcPigFileForDim() {
		return cdcPigFileForDim;
	}
	public List<Columns> getColumns() {
		return columns;
	}
}
