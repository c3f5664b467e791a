package com.pelvatia.edh.dq.dqgenerator;

import com.github.fge.jackson.JsonLoader;
import com.github.fge.jsonschema.exceptions.ProcessingException;
import com.github.fge.jsonschema.main.JsonSchemaFactory;
import com.github.fge.jsonschema.report.ProcessingReport;

import java.io.IOException;

/**
 * Takes file paths, where the scd JsonValidation takes json text. Unreadable or malformed files
 * throw rather than return false.
 */
public class JsonValidation {

	// Validates the json file against the schema file, printing the report when it is invalid
	public Boolean validate(String jsonFilePath, String schemaFilePath) throws ProcessingException, IOException {
		ProcessingReport report = JsonSchemaFactory.byDefault().getJsonSchema(JsonLoader.fromPath(schemaFilePath))
				.validate(JsonLoader.fromPath(jsonFilePath));
		if (!report.isSuccess()) {
			System.out.println(report);
		}
		return report.isSuccess();
	}
}
