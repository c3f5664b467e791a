/*
 * Parses a date string as wall-clock time in a source time zone and reformats the same instant in
 * a target zone with the same pattern. Tuple fields are date, SimpleDateFormat pattern, source
 * zone ID and target zone ID. Null comes back for a null or empty tuple, a null date, or a failed
 * parse.
 */
package com.pelvatia.edh.udf.pig.timezoneconversion;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.pig.EvalFunc;
import org.apache.pig.data.Tuple;

public class ConvertTimeZone extends EvalFunc<String> {

	@Override
	public String exec(Tuple input) throws IOException {

		String trimmedInputDate = null;
		if (input == null || input.size() == 0 || input.get(0) == null) {
			return null;
		}
		System.out.println(input.get(0).toString().length());
		// keep only the first 19 characters of the input date
		if (input.get(0).toString().length() > 19) {
			// Only the first 19 characters are parsed, so a 23-character value loses its last 4.
			trimmedInputDate = input.get(0).toString().substring(0, 19);
		} else {
			trimmedInputDate = input.get(0).toString();
		}

		String dateFormat = (String) input.get(1);
		System.out.println("trimmedInputDate :" + trimmedInputDate);
		if (input == null || input.size() == 0) {
			return null;
		}
		String toTZDate = null;
		Date fromTZDate = null;
		try {
			SimpleDateFormat fromFormatter = new SimpleDateFormat(dateFormat);
			// TimeZone.getTimeZone returns GMT for an unrecognized ID rather than failing.
			TimeZone fromTz = TimeZone.getTimeZone((String) input.get(2));
			fromFormatter.setTimeZone(fromTz);
			fromTZDate = fromFormatter.parse(trimmedInputDate);

			SimpleDateFormat toFormatter = new SimpleDateFormat(dateFormat);
			TimeZone toTz = TimeZone.getTimeZone((String) input.get(3));
			toFormatter.setTimeZone(toTz);
			toTZDate = toFormatter.format(fromTZDate);
			System.out.println("The " + input.get(3)
					+ " conversion of " + trimmedInputDate + " is '" + toTZDate
					+ "'");
		} catch (ParseException e) {
			// A parse failure leaves toTZDate null, so the method returns null.
			e.printStackTrace();
		}

		return toTZDate;
	}

}
