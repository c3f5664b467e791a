/* The project's two Pig UDFs under the names the DQ scripts give them; run from the repo root after mvn package */
REGISTER target/edh-generators-1.0-SNAPSHOT.jar;
DEFINE IsDateTimeValid com.pelvatia.edh.udf.pig.datevalidation.IsDateValid();
DEFINE ConvertTimeZone com.pelvatia.edh.udf.pig.timezoneconversion.ConvertTimeZone();

dates = LOAD 'examples/dates.csv' USING PigStorage(',') AS (date:chararray, ts:chararray);
valid_dates = FILTER dates BY IsDateTimeValid(date, 'yyyy-MM-dd');
est_dates = FOREACH valid_dates GENERATE date, ConvertTimeZone(ts, 'yyyy-MM-dd HH:mm:ss', 'UTC', 'EST');
DUMP est_dates;
