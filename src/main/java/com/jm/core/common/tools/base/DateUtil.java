/*
 * Parses a date string with a given pattern into a Calendar in the default time zone. Null input
 * is reported as a ParseException at offset 0, the same exception type as unparsable text, so
 * callers only handle one kind of failure.
 */
package com.jm.core.common.tools.base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    public static Calendar getCalander(String date, String pattern) throws ParseException {
        if (date == null) {
            throw new ParseException("date is null", 0);
        }
        Calendar calendar = Calendar.getInstance();
        // Locale.CHINA fixes how month and weekday names in the pattern are matched, whatever the
        // device locale.
        calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        return calendar;
    }
}
