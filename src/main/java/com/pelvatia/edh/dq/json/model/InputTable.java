/*
 * Read-only model of one data-quality table config: input and output table names, source database,
 * dQHiveTableLocation, source and its columns. There are no setters or constructor, so the strings
 * stay null unless something writes the fields directly, and columns starts as an empty list.
 */
package com.pelvatia.edh.dq.json.model;

import java.util.ArrayList;
import java.util.List;

public class InputTable {

	private String inputTableName;
	private String outputTableName;
	private String sourceDB;
	private String dQHiveTableLocation;
	private String source;
	private List<Column> columns = new ArrayList<Column>();

	public String getInputTableName() {
		return inputTableName;
	}

	public String getOutputTableName() {
		return outputTableName;
	}

	public String getSourceDB() {
		return sourceDB;
	}

	public String getdQHiveTableLocation() {
		return dQHiveTableLocation;
	}

	public String getSource() {
		return source;
	}

	public List<Column> getColumns() {
		return columns;
	}
}
