/*
 * Sorts the configured columns into static key, non-key, date and non-date name lists and joins
 * them into the cast expressions that PigWriter passes to MD5. populateColumnsLists must run
 * first. Each get method appends to its string without resetting it, so it runs once per process.
 */
package com.pelvatia.edh.scd.scdgenerator;

import com.pelvatia.edh.scd.json.model.Columns;
import com.pelvatia.edh.scd.json.model.Dimension;

import java.util.ArrayList;
import java.util.List;

public class Util {
	static List<String> keyNonDateColumns;
	static List<String> keyDateColumns;
	static List<String> nonKeyNonDateColumns;
	static List<String> nonKeyDateColumns;
	static List<String> allColumns;
	static String keyPartForMD5="";
	static String nonKeyPartForMD5="";
	
	public void populateColumnsLists(Dimension dimensionProperties){
		keyDateColumns = new ArrayList<String>();
		keyNonDateColumns = new ArrayList<String>();
		nonKeyDateColumns = new ArrayList<String>();
		nonKeyNonDateColumns = new ArrayList<String>();
		allColumns = new ArrayList<String>();
		
		for(Columns column : dimensionProperties.getColumns()){
			allColumns.add(column.getName());
			// A column can pass both this check and the non-key check below and then appears in
			// both MD5 expressions; a column with neither flag appears only in allColumns.
			if(column.isKeyColumn()){
				if(column.isDateColumn()){
					keyDateColumns.add(column.getName());
				}else{
					keyNonDateColumns.add(column.getName());
				}
			}
			
			if(column.isNonKeyColumn()){
				if(column.isDateColumn()){
					nonKeyDateColumns.add(column.getName());
				}else{
					nonKeyNonDateColumns.add(column.getName());
				}
			}
		}
	}
	
	public void getKeyPartForMD5(){
		for(int i=0;i<keyNonDateColumns.size();i++){
			keyPartForMD5=keyPartForMD5+"(chararray)"+keyNonDateColumns.get(i)+",";
		}
		
		for(int i=0;i<keyDateColumns.size();i++){
			keyPartForMD5=keyPartForMD5+"ToString("+keyDateColumns.get(i)+"),";
		}
		
		// Non-date columns come first, then date columns. Example: key columns load_dt (date) and
		// id give "(chararray)id,ToString(load_dt),", trimmed to
		// "(chararray)id,ToString(load_dt)". With no key columns lastIndexOf is -1 and substring
		// throws, so at least one key column is required.
		int lastCommaIndex=keyPartForMD5.lastIndexOf(",");
		keyPartForMD5=keyPartForMD5.substring(0, lastCommaIndex);
	}
	
	public void getNonKeyPartForMD5(){
		for(int i=0;i<nonKeyNonDateColumns.size();i++){
			nonKeyPartForMD5=nonKeyPartForMD5+"(chararray)"+nonKeyNonDateColumns.get(i)+",";
		}
		
		for(int i=0;i<nonKeyDateColumns.size();i++){
			nonKeyPartForMD5=nonKeyPartForMD5+"ToString("+nonKeyDateColumns.get(i)+"),";
		}
		
		int lastCommaIndex=nonKeyPartForMD5.lastIndexOf(",");
		// Math.max keeps an empty non-key list as an empty string instead of throwing.
		nonKeyPartForMD5=nonKeyPartForMD5.substring(0, Math.max(lastCommaIndex, 0));
	}
	
}
