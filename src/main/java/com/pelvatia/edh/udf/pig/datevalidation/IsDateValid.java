package com.pelvatia.edh.udf.pig.datevalidation;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import org.apache.pig.FilterFunc;
import org.apache.pig.backend.executionengine.ExecException;
import org.apache.pig.data.Tuple;

/**
 * Keeps a row when its first field is null or empty, or when it matches the pattern in the second
 * field exactly.
 */
public class IsDateValid extends FilterFunc {
	
	@Override
	public Boolean exec(Tuple input) throws IOException {
			
		// Anything other than exactly (date, pattern) yields null rather than a verdict.
		if (input == null || input.size() != 2) {
			return null;
		}
		
		// missing or empty dates are treated as valid
		if (input.get(0) == null || "".equals(input.get(0)))
		{
			return true;
		}

		try {
			return isDateValid((String) input.get(0), (String) input.get(1));
		} catch (ExecException e) {
			throw e;
		}
	}
	
	public boolean isDateValid(String dateFromColumn,String dateFormat)
	{
		if (dateFromColumn == null) return false;
		
		// create a new simple date format
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

		// make the formatting strict
		sdf.setLenient(false);
		// Non-lenient parsing rejects impossible dates such as 2026-02-30 instead of rolling them
		// into March.
		try {
			// see if the whole inputted date matches the nominated format
			ParsePosition position = new ParsePosition(0);
			// The ParsePosition overload returns null rather than throwing, and it stops at the
			// first unparsed character. Checking the final index rejects trailing text such as
			// "2026-02-28x".
			if (sdf.parse(dateFromColumn, position) == null || position.getIndex() != dateFromColumn.length()) throw new ParseException(dateFromColumn, position.getIndex());
			return true;
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}
}
