package com.pelvatia.edh.br.brgenerator;

import com.pelvatia.edh.br.json.model.Columns;
import com.pelvatia.edh.br.json.model.InputTable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BRMain {

	/**
	 * Replaced on every processJson call, so it holds only the columns of the most recently
	 * processed table.
	 */
	private static List<Columns> columnsList;

	public static void main(String[] args) throws IOException {

		//Parsing configuration to create GSON Object
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		
		//Reading the n level flat Json
		String jsonData = new String(Files.readAllBytes(Paths.get(
				System.getProperty("user.dir") +"/src/main/resources/BRGenerationNew.json")));
		// The JSON path is resolved against the working directory, so the program must be started
		// from the project root.
		InputTable br = gson.fromJson(jsonData, InputTable.class);

		// Must run before write, because columnsList stays null until this call. br and its column
		// list must not be null.
		processJson(br);

		PigWriter pigWriter = new PigWriter();

		// Writing the pig script for the collected columns
		pigWriter.write(br, columnsList);
	}

	//Method to process the input json based on each column, set the properties to List<Columns> object. 
	public static void processJson(final InputTable br) throws IOException {

		// Intializing the column List
		columnsList = new ArrayList<Columns>();

		// Storing the column list in a temp variable
		List<Columns> columnsListInput = br.getColumns();

		//Removing null values in the list in case 
		columnsListInput.removeAll(Collections.singleton(null));
		
		// copying each input column to a new column
		for (Columns col : columnsListInput) {

			//initializing column Object 
			Columns column = new Columns();
			if(null!= col){
				column.setName(col.getName());
				column.setDatatype(col.getDatatype());
				column.setRule(col.getRule());
				column.setColumnType(col.getColumnType());
				columnsList.add(column);
			}
		}
	}
}
