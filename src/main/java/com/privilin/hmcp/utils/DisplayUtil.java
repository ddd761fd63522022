package com.privilin.hmcp.utils;

import android.content.Context;
import android.view.WindowManager;

/**
 * 屏幕密度的工具类
 */
public class DisplayUtil {

    /**
     * 用于根据手机的分辨率将dip转成px
     * @param context 上下文
     * @param dipValue 要转换的dip值
     * @return 转换为px后的值
     */
    public static int dp2px(Context context, int dipValue) {
        // Rounds to the nearest pixel, e.g. 10dp at density 2.75 is 27.5, rounded to 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dipValue * scale);
    }

    /**
     * 用于根据字体对手机的分辨率将sp转成px
     * @param context 上下文
     * @param spValue 要转换的sp值
     * @return 转换为px后的值
     */
    public static int sp2px(Context context, int spValue) {
        // Uses scaledDensity, so the result follows the user's font-size setting as well as the
        // screen density.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return Math.round(spValue * scale);
    }

    //当前系统屏幕的旋转方向
    public static int getSystemDisplayRotation(Context context)
    {
        // Returns -1 for a null context, which is never one of the Display rotation constants (0
        // to 3).
        if(context == null)
            return -1;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getRotation();
    }

}
