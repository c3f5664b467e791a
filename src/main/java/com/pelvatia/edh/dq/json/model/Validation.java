/*
 * Read-only settings of one column check, kept as raw strings: check, action, default, format,
 * values and keyColumns.
 */
package com.pelvatia.edh.dq.json.model;

import com.google.gson.annotations.SerializedName;

public class Validation {

	private String check;
	private String action;
	/**
	 * default is a Java keyword, so the field is named _default and Gson's SerializedName maps the
	 * JSON key default onto it.
	 */
	@SerializedName("default")
	private String _default;
	private String format;
	private String values;
	private String keyColumns;

	public String getCheck() {
		return check;
	}

	public String getAction() {
		return action;
	}

	public String getDefault() {
		return _default;
	}

	public String getFormat() {
		return format;
	}

	public String getValues() {
		return values;
	}

	public String getKeyColumns() {
		return keyColumns;
	}
}
