/*
 * Reads a data-quality rule document in JSON, checks it against a JSON schema, and turns it into
 * per-rule column lists for a Pig script writer. main loads and validates the file, deserialises
 * it with Gson, then calls processJson, which refills the static lists. Those same static lists
 * are then passed to PigWriter.write, so processJson must run before write. Each validation entry
 * becomes a FlatColumn in the list that matches its check and action pair.
 */
package com.pelvatia.edh.dq.dqgenerator;

import com.pelvatia.edh.dq.json.model.Column;
import com.pelvatia.edh.dq.json.model.InputTable;
import com.pelvatia.edh.dq.json.model.Validation;
import com.github.fge.jsonschema.exceptions.ProcessingException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class DQParser {

	/**
	 * Copies of each input column's name, type and time zone settings, in input order. They are
	 * shared with main through static state.
	 */
	private static List<Column> columnList;
	/**
	 * Each list from here down holds one FlatColumn per validation whose check and action pair
	 * selects it. A column with several validations can appear in several lists.
	 */
	private static List<FlatColumn> nullRejectColumns;
	private static List<FlatColumn> nullReplaceColumns;
	private static List<FlatColumn> datatypeRejectColumns;
	private static List<FlatColumn> duplicateRejectColumns;
	private static List<FlatColumn> duplicateKeepUniqueColumns;
	private static List<FlatColumn> valueConstraintsColumns;
	private static List<FlatColumn> rangeConstraintsColumns;

	public static void main(String[] args) throws Exception {

		try {
			// Parsing configuration to create GSON Object
			Gson gson = new GsonBuilder().setPrettyPrinting().create();

			// Source File
			String filePathToBeParsed = System.getProperty("user.dir")
					+ "/src/main/resources/dq_t_sku.json";

			// Reading the n level flat Json
			String jsonData = new String(Files.readAllBytes(Paths.get(filePathToBeParsed)));

			// Validating JSON
			String fileSchemaPath = System.getProperty("user.dir")
					+ "/src/main/resources/dq_t_sku.schema.json";

			// Schema validation reads the file again by path, separately from the string already
			// loaded, and runs before any Gson parsing. Both paths are resolved against the
			// working directory.
			JsonValidation jValid = new JsonValidation();
			Boolean valid = jValid.validate(filePathToBeParsed, fileSchemaPath);

			// An invalid document stops the JVM with exit status 1, so no Pig script is written.
			if (valid == false) {
				System.exit(1);
			}

			InputTable dq = gson.fromJson(jsonData, InputTable.class);

			// Sorting the columns into lists by validation check and action
			new DQParser().processJson(dq);

			PigWriter pigWriter = new PigWriter();

			pigWriter.write(dq, columnList, nullRejectColumns, nullReplaceColumns, datatypeRejectColumns,
					duplicateRejectColumns, duplicateKeepUniqueColumns, valueConstraintsColumns, rangeConstraintsColumns);
		} catch (ProcessingException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}

	}

	public void processJson(final InputTable dq) throws IOException {

		// Every list is recreated here, so a second call discards the previous results instead of
		// appending to them.
		columnList = new ArrayList<Column>();
		nullRejectColumns = new ArrayList<FlatColumn>();
		nullReplaceColumns = new ArrayList<FlatColumn>();
		datatypeRejectColumns = new ArrayList<FlatColumn>();
		duplicateRejectColumns = new ArrayList<FlatColumn>();
		duplicateKeepUniqueColumns = new ArrayList<FlatColumn>();
		valueConstraintsColumns = new ArrayList<FlatColumn>();
		rangeConstraintsColumns = new ArrayList<FlatColumn>();

		// copying the column in each DQ rule to colnames
		
		List<Column> columns = dq.getColumns();

		// Index i walks the columns in input order. The same index reads the column's validations
		// through dq.getColumns(), which returns the same list as columns.
		for (int i = 0; i < columns.size(); i++) {

			// The new Column copies only the name, type and time zone fields; validations are not
			// carried into columnList.
			Column column = new Column();
			column.setName(columns.get(i).getName());
			column.setType(columns.get(i).getType());
			column.setTimezone(columns.get(i).getTimezone());
			column.setConvertToTimeZone(columns.get(i).getConvertToTimeZone());
			columnList.add(column);

			// Validations of the current column
			List<Validation> validations = dq.getColumns().get(i).getValidations();

			// Each test compares check and action with case-sensitive equals, so a check of "null"
			// with action "Reject" matches no branch and is skipped. A null check or action throws
			// NullPointerException. The pairs are all distinct, so one validation lands in at most
			// one list, and pairs not listed, such as Null with KeepUnique, are ignored.
			for (int j = 0; j < validations.size(); j++) {
				if (validations.get(j).getCheck().equals("Null") && validations.get(j).getAction().equals("Reject")) {

					// The column name and type come from the enclosing column; check, action and
					// default come from the validation.
					FlatColumn col = new FlatColumn();
					col.setAction(validations.get(j).getAction());
					col.setCheck(validations.get(j).getCheck());
					col.setColumnName(columns.get(i).getName());
					col.setDefault(validations.get(j).getDefault());
					col.setType(columns.get(i).getType());
					nullRejectColumns.add(col);
				}
				if (validations.get(j).getCheck().equals("Null") && validations.get(j).getAction().equals("Replace")) {
					FlatColumn col = new FlatColumn();
					col.setAction(validations.get(j).getAction());
					col.setCheck(validations.get(j).getCheck());
					col.setColumnName(columns.get(i).getName());
					col.setDefault(validations.get(j).getDefault());
					col.setType(columns.get(i).getType());
					nullReplaceColumns.add(col);
				}
				// Only the DataType branch copies the validation's format.
				if (validations.get(j).getCheck().equals("DataType") && validations.get(j).getAction().equals("Reject")) {
					FlatColumn col = new FlatColumn();
					col.setAction(validations.get(j).getAction());
					col.setCheck(validations.get(j).getCheck());
					col.setColumnName(columns.get(i).getName());
					col.setDefault(validations.get(j).getDefault());
					col.setType(columns.get(i).getType());
					col.setFormat(validations.get(j).getFormat());
					datatypeRejectColumns.add(col);
				}
				// Both Duplicate branches copy the key columns. For example, KeepUnique and Reject
				// on the same column put one entry in each duplicate list.
				if (validations.get(j).getCheck().equals("Duplicate")
						&& validations.get(j).getAction().equals("KeepUnique")) {
					FlatColumn col = new FlatColumn();
					col.setAction(validations.get(j).getAction());
					col.setCheck(validations.get(j).getCheck());
					col.setColumnName(columns.get(i).getName());
					col.setDefault(validations.get(j).getDefault());
					col.setType(columns.get(i).getType());
					col.setKeyColumns(validations.get(j).getKeyColumns());
					duplicateKeepUniqueColumns.add(col);
				}
				if (validations.get(j).getCheck().equals("Duplicate") && validations.get(j).getAction().equals("Reject")) {
					FlatColumn col = new FlatColumn();
					col.setAction(validations.get(j).getAction());
					col.setCheck(validations.get(j).getCheck());
					col.setColumnName(columns.get(i).getName());
					col.setDefault(validations.get(j).getDefault());
					col.setType(columns.get(i).getType());
					col.setKeyColumns(validations.get(j).getKeyColumns());
					duplicateRejectColumns.add(col);
				}
				// ValueConstraint and RangeConstraint both store the validation's values string
				// unchanged; only the target list tells them apart.
				if (validations.get(j).getCheck().equals("ValueConstraint")
						&& validations.get(j).getAction().equals("Reject")) {
					FlatColumn col = new FlatColumn();
					col.setAction(validations.get(j).getAction());
					col.setCheck(validations.get(j).getCheck());
					col.setColumnName(columns.get(i).getName());
					col.setDefault(validations.get(j).getDefault());
					col.setType(columns.get(i).getType());
					col.setValues(validations.get(j).getValues());
					valueConstraintsColumns.add(col);
				}
				if (validations.get(j).getCheck().equals("RangeConstraint")
						&& validations.get(j).getAction().equals("Reject")) {
					FlatColumn col = new FlatColumn();
					col.setAction(validations.get(j).getAction());
					col.setCheck(validations.get(j).getCheck());
					col.setColumnName(columns.get(i).getName());
					col.setDefault(validations.get(j).getDefault());
					col.setType(columns.get(i).getType());
					col.setValues(validations.get(j).getValues());
					rangeConstraintsColumns.add(col);
				}
			}
		}
	}
}
