// Stand-in for com.blankj:utilcode (SPStaticUtils): only the members this project calls.
package com.blankj.utilcode.util;

/** Static access to the default SPUtils file. */
public final class SPStaticUtils {

    private SPStaticUtils() {
    }

    public static void put(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, String value, boolean isCommit) {
        SPUtils.getInstance().put(key, value, isCommit);
    }

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        SPUtils.getInstance().remove(key);
    }
}
