// Stand-in for com.blankj:utilcode (TimeUtils): only the members this project calls.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Formatting of epoch milliseconds. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** millis as "yyyy-MM-dd HH:mm:ss". */
    public static String millis2String(long millis) {
        return millis2String(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A short Chinese description of millis relative to now: 刚刚 (under a second), N秒前,
     * N分钟前, 今天HH:mm, 昨天HH:mm, or yyyy-MM-dd for older (and future) times.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        // A future time gives only yyyy-MM-dd here, while utilcode gives the full date and time
        // from %tc.
        if (span < 0) return millis2String(millis, "yyyy-MM-dd");
        if (span < 1000) return "刚刚";
        if (span < 60_000) return span / 1000 + "秒前";
        if (span < 3_600_000) return span / 60_000 + "分钟前";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long todayStart = c.getTimeInMillis();
        if (millis >= todayStart) return "今天" + millis2String(millis, "HH:mm");
        if (millis >= todayStart - 86_400_000L) return "昨天" + millis2String(millis, "HH:mm");
        return millis2String(millis, "yyyy-MM-dd");
    }
}
