/*
 * Holds one configured column: its name and the flags Util reads to place it in the key or non-key
 * MD5 expression.
 */
package com.pelvatia.edh.scd.json.model;

public class Columns {
	/**
	 * This class will contain following properties.
	 * name : Column name
	 * isKeyColumn : true/false
	 * isNonKeyColumn :  true/false
	 * isDateColumn : true/false
	 * */
	
	private String name;
	private boolean isKeyColumn;
	private boolean isNonKeyColumn;
	/**
	 * Picks the ToString cast over the chararray cast in Util; it does not decide which MD5
	 * expression the column joins.
	 */
	private boolean isDateColumn;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isKeyColumn() {
		return isKeyColumn;
	}
	public void setKeyColumn(boolean isKeyColumn) {
		this.isKeyColumn = isKeyColumn;
	}
	public boolean isNonKeyColumn() {
		return isNonKeyColumn;
	}
	public void setNonKeyColumn(boolean isNonKeyColumn) {
		this.isNonKeyColumn = isNonKeyColumn;
	}
	public boolean isDateColumn() {
		return isDateColumn;
	}
	public void setDateColumn(boolean isDateColumn) {
		this.isDateColumn = isDateColumn;
	}

}
