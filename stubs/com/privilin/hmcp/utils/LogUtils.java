// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: requests answer "not connected"/failure through their listeners.
package com.privilin.hmcp.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "HmcpSDK";
    public static void d(String tag, String msg) { Log.d(tag == null ? TAG : tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { Log.i(tag == null ? TAG : tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { Log.w(tag == null ? TAG : tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag == null ? TAG : tag, String.valueOf(msg)); }
}
