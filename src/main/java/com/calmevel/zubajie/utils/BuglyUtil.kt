/*
 * Configures and starts the Bugly crash-reporting SDK, and holds private helpers that raise a test
 * crash, report a caught JSON parse error by hand, and grow memory without bound. init fills a
 * BuglyBuilder with the user id, device model, app version name and code, channel and log
 * settings, then passes it with the given Context to Bugly.init.
 */
package com.calmevel.zubajie.utils

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.calmevel.common.user.UserManager
import com.calmevel.common.utils.ChannelUtils
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel
import org.json.JSONObject

object BuglyUtil {

    private fun test() {
        Bugly.testCrash(100)

        Bugly.testCrash(101)

        Bugly.testCrash(102)
    }

    /**
     * Parsing a string that is not JSON throws JSONException. The catch hands it to
     * Bugly.handleCatchException with the current thread, a message and the bad input as bytes.
     */
    private fun testJavaCatchError() {
        try {
            val a = JSONObject("a illegal string.");
            val price = a.getDouble("price");
        } catch (t: Throwable) {
            val errStr = "a illegal string.";
            val currentThread = Thread.currentThread();
            Bugly.handleCatchException(
                currentThread,
                t,
                "in test code for json parse fail.",
                errStr.toByteArray(),
                true
            );


        }
    }


    private fun testTooManyMemory() {
        Thread {
            val arrayList = arrayListOf<ByteArray>()
            while (true) {
                // Each pass allocates 1 GiB (1024 * 1024 * 1024 bytes) and keeps it referenced in
                // the list, so the background thread runs until it hits OutOfMemoryError.
                val byteArray = ByteArray(1024 * 1024 * 1024)
                arrayList.add(byteArray)
            }

        }.start()
    }


    fun init(context: Context) {


        var builder = BuglyBuilder("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY").apply {
            userId = UserManager.getUserId()
            deviceModel = android.os.Build.MODEL
            appVersion = AppUtils.getAppVersionName()
            // The version code is sent as text, so code 42 becomes "42".
            buildNumber = AppUtils.getAppVersionCode().toString()
            appVersionType = "release"
            appChannel = ChannelUtils.getChannel()
            logLevel = BuglyLogLevel.LEVEL_DEBUG
            debugMode = false

        }
        Bugly.init(context, builder)

    }
}
