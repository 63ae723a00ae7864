package com.velnevik.stroetest.adapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting for the birthday picker.
 */
public class DateTimeHelper {

    /**
     * Parses a "yyyy-MM-dd" date.
     */
    public static Date parseStringToDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
    }

    public static String formatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
