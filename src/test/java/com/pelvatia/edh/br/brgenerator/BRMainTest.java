/*
 * Runs the business-rule generator with no arguments and reads the br_t_sku.pig it leaves in the
 * working directory. The test then checks four fragments: the load of t_sku, the start of the
 * GENERATE list, the uppercased sku_name and the final store.
 */
package com.pelvatia.edh.br.brgenerator;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class BRMainTest {

	@Test
	public void writesTheBusinessRuleScriptFromTheShippedConfig() throws Exception {
		BRMain.main(new String[0]);
		String pig = new String(Files.readAllBytes(Paths.get("br_t_sku.pig")));

		assertTrue(pig.contains("table_t_sku=\n\tLOAD '$EDH_INCOMING.t_sku'"));
		assertTrue(pig.contains("GENERATE \n\t\t\t\t\t skuid ,\n"));
		assertTrue(pig.contains("UPPER(sku_name) AS sku_name:CHARARRAY ,"));
		assertTrue(pig.contains("STORE table_br_t_sku\n\t\tINTO 'EDH_WORK.br_t_sku'"));
	}
}
