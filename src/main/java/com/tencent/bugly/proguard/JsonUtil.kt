package com.tencent.bugly.proguard

import org.json.JSONObject

object JsonUtil {

    /**
     * Null-safe wrapper of JSONObject::optString, which returns an empty "" when json is null.
     */
    @JvmStatic
    fun getStringOrEmpty(json: JSONObject?, key: String): String {
        // A missing key already gives "" from optString; the fallback covers a null json.
        return json?.optString(key) ?: ""
    }
}
