/*
 * Runs the time-zone UDF over three lines in a local Pig session, converting from UTC to EST, and
 * compares the results in input order.
 */
package com.pelvatia.edh.udf.pig.timezoneconversion;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.pig.PigServer;
import org.apache.pig.data.Tuple;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConvertTimeZoneTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void convertsUtcTimestampsToEstKeepingTheFirstNineteenCharacters() throws Exception {
		File input = folder.newFile("timestamps.csv");
		// 15:30 UTC becomes 10:30, five hours back. 02:15 on the first day of a year becomes 21:15
		// on the last day of the year before, and the fraction after the seconds is dropped. The
		// empty line yields null.
		Files.write(input.toPath(), "2026-12-11 15:30:00\n2026-01-01 02:15:00.123456\n\n".getBytes());

		PigServer pig = new PigServer("local");
		pig.registerQuery("DEFINE ConvertTimeZone " + ConvertTimeZone.class.getName() + "();");
		pig.registerQuery("stamps = LOAD '" + input.toURI() + "' AS (ts:chararray);");
		pig.registerQuery("est = FOREACH stamps GENERATE ConvertTimeZone(ts, 'yyyy-MM-dd HH:mm:ss', 'UTC', 'EST');");
		List<Object> converted = new ArrayList<Object>();
		for (Iterator<Tuple> it = pig.openIterator("est"); it.hasNext();) {
			converted.add(it.next().get(0));
		}
		pig.shutdown();

		assertEquals("[2026-12-11 10:30:00, 2025-12-31 21:15:00, null]", converted.toString());
	}
}
