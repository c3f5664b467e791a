/*
 * Carries one validation flattened together with its column's name and type, so a writer can read
 * everything about a single rule from one object. Most getters return lowercase text.
 */
package com.pelvatia.edh.dq.dqgenerator;

public class FlatColumn {

	private String columnName;
	private String type;
	private String check;
	private String action;
	private String _default;
	private String format;
	private String values;
	private String keyColumns;

	/**
	 * This getter and the other lowercasing ones convert on every read, while the stored value
	 * keeps its case. The field must be set first, since a null value makes toLowerCase throw
	 * NullPointerException.
	 */
	public String getColumnName() {
		return columnName.toLowerCase();
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getType() {
		return type.toLowerCase();
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCheck() {
		return check.toLowerCase();
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public String getAction() {
		return action.toLowerCase();
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDefault() {
		return _default.toLowerCase();
	}

	public void setDefault(String _default) {
		this._default = _default;
	}

	/**
	 * Format and values are returned exactly as stored, so their case reaches callers unchanged.
	 */
	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getValues() {
		return values;
	}

	public void setValues(String values) {
		this.values = values;
	}

	public String getKeyColumns() {
		return keyColumns.toLowerCase();
	}

	public void setKeyColumns(String keyColumns) {
		this.keyColumns = keyColumns;
	}

	@Override
	public String toString() {
		// Prints the stored text without lowercasing it, and covers five of the eight fields.
		return "FlatColumn [columnName=" + columnName + ", type=" + type + ", check=" + check + ", action=" + action + ", _default=" + _default + "]";
	}

}
