/*
 * Checks the data-quality generator in two ways. Run with no arguments, it must write dq_t_sku.pig
 * to the working directory with one fragment for each kind of section: null checks, defaults,
 * type, value, range and duplicate checks, the reject union, time-zone conversion and the store. A
 * hand-made config must fail schema validation.
 */
package com.pelvatia.edh.dq.dqgenerator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DQParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesEveryDataQualitySectionFromTheShippedConfig() throws Exception {
		DQParser.main(new String[0]);
		String pig = new String(Files.readAllBytes(Paths.get("dq_t_sku.pig")));

		assertTrue(pig.contains("table_inc_t_sku_nullcheck_bad IF skuid IS NULL OR skuid == ''"));
		assertTrue(pig.contains("setdefault_inc_t_sku IF sku_name IS NULL"));
		assertTrue(pig.contains("'unknown' AS sku_name:CHARARRAY"));
		assertTrue(pig.contains("NOT(IsInt(skuid))"));
		assertTrue(pig.contains("NOT(IsDouble(price))"));
		assertTrue(pig.contains("NOT(IsDateTimeValid(updated_ts,'yyyy-MM-dd HH:mm:ss'))"));
		assertTrue(pig.contains("_valueconstraint_bad IF (status !='A' AND status !='I' AND status !='')"));
		assertTrue(pig.contains("_rangeconstraint_bad IF ((BIGDECIMAL)price < 0 OR (BIGDECIMAL)price > 10000)"));
		assertTrue(pig.contains("count_inc_t_sku_duplicate = FOREACH (GROUP table_inc_t_sku BY (skuid))"));
		assertTrue(pig.contains("user_grp = GROUP table_inc_t_sku BY (sku_name,status);"));
		// The match is on exact text, so the five reject relations must be unioned in exactly this
		// order.
		assertTrue(pig.contains("UNION table_inc_t_sku_nullcheck, table_inc_t_sku_datatypemismatch, "
				+ "table_inc_t_sku_valueconstraint, table_inc_t_sku_rangeconstraint, duplicate_keyColumns_reject;"));
		assertTrue(pig.contains("ConvertTimeZone(updated_ts,'yyyy-MM-dd HH:mm:ss','UTC','EST') AS est_updated_ts:CHARARRAY"));
		assertTrue(pig.contains("INTO '$S3_BUCKET/data/work/dq_t_sku'"));
	}

	@Test
	public void refusesAConfigThatBreaksTheSchema() throws Exception {
		File config = folder.newFile("dq.json");
		// The config has both table names, sourceDB and one column with an empty validations list,
		// but no dQHiveTableLocation or source; the test shows only that the schema rejects the
		// config as a whole.
		Files.write(config.toPath(), ("{\"inputTableName\": \"inc_t_sku\", \"outputTableName\": \"dq_t_sku\","
				+ " \"sourceDB\": \"SKU_INCOMING_DB\", \"columns\": [{\"name\": \"skuid\", \"type\": \"INT\", \"validations\": []}]}").getBytes());

		// The schema path is relative, so the test must run from the project root.
		assertFalse(new JsonValidation().validate(config.getPath(), "src/main/resources/dq_t_sku.schema.json"));
	}
}
