/*
 * Reports a click as fast when it comes under 800 ms after the last click that was let through.
 * Only accepted clicks update the shared static lastClickTime.
 */
package app.spantext;

/**
 * 用户快速点击阻挡
 */
public class FastClickGuard {
    public static long lastClickTime;

    /**
     * 是否是快速点击
     * 这里假设最短点击时间间隔为800毫秒
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
