/*
 * Keeps a last-open time for each package name in SharedPreferences, stored as one JSON map under
 * a single key. Both methods parse the whole map, and saving writes it back in full.
 */
package com.calmevel.zubajie.page.common.widget.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.reflect.TypeToken

object LocalGameManageUtils {

    private const val SP_MAP_VIRTUAL_LAST_OPEN_TIME = "sp_virtual_last_open_time"

    fun getVirtualLastOpenTime(packageName: String): Long {
        var result = 0L
        val mapStr = SPStaticUtils.getString(SP_MAP_VIRTUAL_LAST_OPEN_TIME, "")
        if (mapStr.isNotEmpty()) {
            val map = GsonUtils.fromJson<HashMap<String, Long>>(
                mapStr,
                object : TypeToken<HashMap<String, Long>>() {}.type)
            // A package with no entry, or an empty store, reads as 0.
            result = map[packageName] ?: 0L
        }
        return result
    }

    fun saveVirtualLastOpenTime(packageName: String, time: Long) {
        val mapStr = SPStaticUtils.getString(SP_MAP_VIRTUAL_LAST_OPEN_TIME, "")
        if (mapStr.isEmpty()) {
            val map = HashMap<String, Long>()
            map[packageName] = time
            SPStaticUtils.put(SP_MAP_VIRTUAL_LAST_OPEN_TIME, GsonUtils.toJson(map))
        } else {
            val map = GsonUtils.fromJson<HashMap<String, Long>>(
                mapStr,
                object : TypeToken<HashMap<String, Long>>() {}.type
            )
            // Replaces any earlier time for the package, e.g. {"a":5} saved with b=7 becomes
            // {"a":5,"b":7}.
            map[packageName] = time
            SPStaticUtils.put(SP_MAP_VIRTUAL_LAST_OPEN_TIME, GsonUtils.toJson(map))
        }
    }
}
