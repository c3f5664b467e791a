/*
 * Holds one column entry as four plain strings: name, datatype, rule and column type. The setters
 * store whatever they are given without any check, so each field stays null until it is set.
 */
package com.pelvatia.edh.br.json.model;

public class Columns {

	private String name;
	private String datatype;
	private String rule;
	private String columnType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDatatype() {
		return datatype;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getColumnType() {
		return columnType;
	}

	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}
}
