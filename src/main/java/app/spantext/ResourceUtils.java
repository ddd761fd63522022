/*
 * Resource and density helpers. Most of them read the static MainApplication.mContext, so that
 * context must be set before they run; the others take a Context argument. getColor(int), getStr
 * and getDrawable only forward to getColor2, getString2 and getDrawable2.
 */
package app.spantext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.calmevel.zubajie.MainApplication;

/**
 * 获取的资源文件
 * 包含 颜色  字符串 资源对象
 */
public class ResourceUtils {
  
    public static int dp2px(float dp) {
        // The int cast truncates: 10 dp at density 2.75 is 27.5 and returns 27.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                MainApplication.mContext.getResources().getDisplayMetrics());
    }

    public static float dipToPx(Context mContext, float dip) {

        // Returns the unrounded float, so 10 dp at density 2.75 stays 27.5.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, mContext.getResources().getDisplayMetrics());

    }

    public static Resources getResources2() {
        return getContext().getResources();
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable2(int resId) {
        return MainApplication.mContext.getResources().getDrawable(resId);
    }


    public static Context getContext() {
        return MainApplication.mContext;
    }

    public static int px2dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value: 101 px at density 2.75 is about
        // 36.7, plus 0.5 gives 37.
        return (int) (px / scale + 0.5f);
    }

    public static String getString2(int resId) {
        return getResources2().getString(resId);
    }


    public static int getColor2(int resId) {
        return getColor(MainApplication.mContext, resId);
    }


    public static int getColor(int resId) {
        return getColor2(resId);
    }

    public static String getStr(int resId) {
        return getString2(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawable2(resId);
    }

}
