/*
 * Runs the date-check UDF in a local Pig session as a FILTER over a small CSV and checks which row
 * ids survive.
 */
package com.pelvatia.edh.udf.pig.datevalidation;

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

public class IsDateValidTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void keepsValidAndEmptyDatesAndDropsTheImpossibleOne() throws Exception {
		File input = folder.newFile("dates.csv");
		// Row 1 is a real day, row 2 names a day its month lacks, row 3 uses a different layout,
		// row 4 has an empty date and row 5 has trailing text. Only ids 1 and 4 are expected to
		// pass, so an empty date counts as valid.
		Files.write(input.toPath(), "1,2026-02-28\n2,2026-02-30\n3,28/02/2026\n4,\n5,2026-02-28x\n".getBytes());

		PigServer pig = new PigServer("local");
		pig.registerQuery("DEFINE IsDateTimeValid " + IsDateValid.class.getName() + "();");
		pig.registerQuery("dates = LOAD '" + input.toURI() + "' USING PigStorage(',') AS (id:int, date:chararray);");
		pig.registerQuery("valid = FILTER dates BY IsDateTimeValid(date, 'yyyy-MM-dd');");
		List<Object> kept = new ArrayList<Object>();
		for (Iterator<Tuple> it = pig.openIterator("valid"); it.hasNext();) {
			kept.add(it.next().get(0));
		}
		pig.shutdown();

		assertEquals("[1, 4]", kept.toString());
	}
}
