/*
 * Static helpers that convert dp and sp to pixels and format numbers as short zero-padded strings.
 */
package view.style;

import android.content.Context;

public final class ViewUtils {

    /**
     * Values over 99 lose their last digit, so 123 becomes "12". Values up to 9 get a leading
     * zero, so 5 becomes "05".
     */
    public static String formatTimeUnit(int unit) {
        // 大于99时去掉末位数字
        if (unit > 99) {
            return String.valueOf(unit / 10);
        }
        // 如果时间单位小于10，需要在前面补0
        else if (unit <= 9) {
            return "0" + unit;
        }
        return String.valueOf(unit);
    }
    /**
     * Non-positive input returns 0. Otherwise the value is scaled by the font scale without
     * rounding.
     */
    public static float spToPx(Context context, float spValue) {
        if (spValue <= 0) {
            return 0;
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }
    /**
     * Non-positive input returns 0. Otherwise adding 0.5 before truncating rounds to nearest, so
     * 0.5dp at density 3 gives 2.
     */
    public static int dpToPx(Context context, float dpValue) {
        if (dpValue <= 0) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 小于10的数值在前面补0
     * @param time 原始数值
     * @return 格式化后的字符串
     */
    public static String formatTwoDigits(int time) {
        // Same zero padding as formatTimeUnit, without trimming values above 99.
        if (time < 10) {
            return "0" + String.valueOf(time);
        }
        return String.valueOf(time);
    }
}
