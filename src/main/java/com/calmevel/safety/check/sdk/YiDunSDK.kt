package com.calmevel.safety.check.sdk

import android.content.Context
import android.os.Build
import rootcheck.RootChecker

/**
 * The app's wrapper of the YiDun (NetEase) anti-cheat service. The service itself is not part of
 * this build: the environment check is done on the device (emulator and root signs), and only
 * when the server's switch ("1") turns it on.
 */
object YiDunSDK {
    private var context: Context? = null
    private var enabled = false
    var userId: String = ""
        private set
    var nickName: String = ""
        private set

    @JvmStatic
    fun initSDK(context: Context, userId: String, nickName: String) {
        // The application context is kept, so this long-lived object does not hold an activity.
        this.context = context.applicationContext
        login(userId, nickName)
    }

    /** "1" turns the check on; anything else lets every check pass. */
    @JvmStatic
    fun setSwitch(dunSwitch: String?) {
        // Null and every other value turn the check off; e.g. "0" and "true" both disable it.
        enabled = dunSwitch == "1"
    }

    @JvmStatic
    fun login(userId: String, nickName: String) {
        this.userId = userId
        this.nickName = nickName
    }

    @JvmStatic
    fun loginOut() {
        userId = ""
        nickName = ""
    }

    /**
     * Checks the running environment for the scene [fromType] and answers (passed, message) on the
     * calling thread; the message is empty when it passed.
     */
    @JvmStatic
    fun checkEnvironment(fromType: Int, callback: (Boolean, String) -> Unit) {
        // Disabled: the check passes at once without looking at the device.
        if (!enabled) {
            callback(true, "")
            return
        }
        val ctx = context
        // The emulator check comes first, so an emulator that is also rooted gets the emulator
        // message.
        when {
            isEmulator() -> callback(false, "检测到模拟器环境，请使用真机启动游戏")
            // Before initSDK the context is null and the root check is skipped, so only the
            // emulator check applies.
            ctx != null && RootChecker(ctx).isRooted() -> callback(false, "检测到设备已root，请更换设备后重试")
            else -> callback(true, "")
        }
    }

    private fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
}
