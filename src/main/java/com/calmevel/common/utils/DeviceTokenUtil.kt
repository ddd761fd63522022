package com.calmevel.common.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.util.UUID

/**
 * Identifiers the request headers carry: a token made once per install (a random UUID kept in
 * MMKV) and the system ANDROID_ID, which is read only after the privacy agreement is accepted.
 */
object DeviceTokenUtil {

    private const val KEY_DEVICE_TOKEN = "device_token"

    @JvmStatic
    val deviceToken: String
        get() {
            val mk = MKUtils.getMK()
            val stored = mk.getString(KEY_DEVICE_TOKEN, null)
            // An empty stored value is treated like a missing one and replaced by a new token.
            if (!stored.isNullOrEmpty()) return stored
            // 32 lowercase hex characters: the UUID's 36-character form without its four dashes.
            val token = UUID.randomUUID().toString().replace("-", "")
            mk.putString(KEY_DEVICE_TOKEN, token)
            return token
        }

    /** The system ANDROID_ID, or "" before the privacy agreement is accepted or when unreadable. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String {
        // Checked first so the system ID is never read before the user agrees.
        if (!DeviceInfoManage.isAgreePrivacy()) return ""
        return try {
            Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
