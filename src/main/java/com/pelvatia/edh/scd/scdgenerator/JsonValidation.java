package com.pelvatia.edh.scd.scdgenerator;

import com.github.fge.jackson.JsonLoader;
import com.github.fge.jsonschema.exceptions.ProcessingException;
import com.github.fge.jsonschema.main.JsonSchemaFactory;
import com.github.fge.jsonschema.report.ProcessingReport;

import java.io.IOException;

/**
 * Takes json text rather than paths, unlike the dq JsonValidation; malformed text throws rather
 * than returning false.
 */
public class JsonValidation {

	// Validates the json text against the schema text, printing the report when it is invalid
	public Boolean validate(String json, String schema) throws ProcessingException, IOException {
		ProcessingReport report = JsonSchemaFactory.byDefault().getJsonSchema(JsonLoader.fromString(schema))
				.validate(JsonLoader.fromString(json));
		if (!report.isSuccess()) {
			System.out.println(report);
		}
		return report.isSuccess();
	}
}
