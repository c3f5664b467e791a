/*
 * Holds one table definition that Gson reads from JSON: the source and target table and database
 * names, plus the list of column entries.
 */
package com.pelvatia.edh.br.json.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InputTable {

	/**
	 * Gson maps this field from a JSON key that contains spaces, not from the field name.
	 */
	@SerializedName("input table name")
	private String inputTableName;
	private String inputDatabaseName;
	private String outputTableName;
	private String outputDatabaseName;

	/**
	 * Read from the capitalised key. Because the list starts empty, a document without that key
	 * yields no columns rather than null.
	 */
	@SerializedName("Columns")
	private List<Columns> columns = new ArrayList<Columns>();

	public List<Columns> getColumns() {
		return columns;
	}

	public void setColumns(List<Columns> columns) {
		this.columns = columns;
	}

	public String getInputTableName() {
		return inputTableName;
	}

	public void setInputTableName(String inputTableName) {
		this.inputTableName = inputTableName;
	}

	public String getInputDatabaseName() {
		return inputDatabaseName;
	}

	public void setInputDatabaseName(String inputDatabaseName) {
		this.inputDatabaseName = inputDatabaseName;
	}

	public String getOutputTableName() {
		return outputTableName;
	}

	public void setOutputTableName(String outputTableName) {
		this.outputTableName = outputTableName;
	}

	public String getOutputDatabaseName() {
		return outputDatabaseName;
	}

	public void setOutputDatabaseName(String outputDatabaseName) {
		this.outputDatabaseName = outputDatabaseName;
	}

	
}
