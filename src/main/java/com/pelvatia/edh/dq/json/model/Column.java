/*
 * Models one column of a data-quality config: its name, type, a timezone and a convertToTimeZone
 * string, and its validations. The validations list starts empty rather than null, and
 * getValidations returns that same list, so callers add to it in place because it has no setter.
 */
package com.pelvatia.edh.dq.json.model;

import java.util.ArrayList;
import java.util.List;

public class Column {

	private String name;
	private String type;
	private String timezone;
	private String convertToTimeZone;
	private List<Validation> validations = new ArrayList<Validation>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getConvertToTimeZone() {
		return convertToTimeZone;
	}

	public void setConvertToTimeZone(String convertToTimeZone) {
		this.convertToTimeZone = convertToTimeZone;
	}

	public List<Validation> getValidations() {
		return validations;
	}
}
