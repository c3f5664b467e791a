/*
 * Reads the config JSON and its schema from the two paths in args and stops the JVM with status 1
 * if validation fails. Otherwise it maps the config onto a Dimension, which callers then read from
 * dimensionProperties together with the shared util instance.
 */
package com.pelvatia.edh.scd.scdgenerator;

import com.pelvatia.edh.scd.json.model.Dimension;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class JSONParser {
	Gson gson;
	String jsonData;
	String jsonSchema;
	Dimension dimensionProperties;
	Util util=new Util();
	
	public void parseJSON(String[] args) throws Exception{
		gson = new GsonBuilder().setPrettyPrinting().create();
		// args must hold at least two paths, config first and schema second; each file is read
		// whole and decoded as UTF-8.
		jsonData = new String ( Files.readAllBytes( Paths.get(args[0]) ), StandardCharsets.UTF_8 ); //file containing properties
		jsonSchema = new String ( Files.readAllBytes( Paths.get(args[1]) ), StandardCharsets.UTF_8 ); //file containing Json Schema
		
		//performing JSON validation using schema
		Boolean valid=new JsonValidation().validate(jsonData, jsonSchema);
		if(!valid){
			System.exit(1);
		}
		
		//getting dimension class object
		dimensionProperties = gson.fromJson(jsonData, Dimension.class);
	}
}
