/*
 * Formats a date with a SimpleDateFormat built for the given pattern on each call; a null date
 * gives an empty string.
 */
package app.spantext;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String format(String format, Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return date != null ? formatter.format(date) : "";
    }
}
