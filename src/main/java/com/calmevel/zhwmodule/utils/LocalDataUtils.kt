package com.calmevel.zhwmodule.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * Small key-value store of the module (last launched order ids …), kept in the app's
 * SharedPreferences so it survives a restart.
 */
object LocalDataUtils {
    private const val NAME = "zhw_local_data"

    private val prefs
        get() = Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(key: String, value: String?) {
        // apply writes to disk asynchronously; a later read already sees the value from memory.
        prefs.edit().putString(key, value).apply()
    }

    /**
     * A missing key or a stored null gives defaultValue.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String = ""): String =
        prefs.getString(key, defaultValue) ?: defaultValue
}
