/*
 * Formats doubles through one DecimalFormat per thread, set up again on each call. Because
 * formatNumber sets all five options every time, settings from an earlier call on the same thread
 * do not carry over.
 */
package com.calmevel.common.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class DecimalFormats {

    public static final ThreadLocal<DecimalFormat> formatCache = new ThreadLocal<DecimalFormat>() {
        @Override
        public DecimalFormat initialValue() {
            // Uses the default locale, so separators follow it; the cast needs the locale's
            // instance to be a DecimalFormat.
            return (DecimalFormat) NumberFormat.getInstance();
        }
    };

    public static String formatNumber(double number, boolean grouping, int minIntegerDigit, int minFractionDigit, boolean up) {
        DecimalFormat df = getFormatter();
        df.setGroupingUsed(grouping);
        // With up false digits are cut off: 2.789 at two digits gives 2.78, while HALF_UP gives
        // 2.79.
        df.setRoundingMode(up ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        df.setMinimumIntegerDigits(minIntegerDigit);
        df.setMinimumFractionDigits(minFractionDigit);
        // Equal minimum and maximum fix the fraction length: formatFixed(0.5, 2) gives 0.50 in an
        // English locale.
        df.setMaximumFractionDigits(minFractionDigit);
        return df.format(number);
    }

    public static String formatFixed(double number, int fixedDigit) {
        return formatNumber(number, false, 1, fixedDigit, true);
    }

    public static DecimalFormat getFormatter() {
        return formatCache.get();
    }

}
