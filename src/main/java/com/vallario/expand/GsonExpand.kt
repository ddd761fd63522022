/*
 * Gson wrappers that never throw: failures are logged and become null, an empty list or an empty
 * string. Each call builds a new Gson.
 */
package com.vallario.expand

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

fun <T> String?.fromJson(clazz: Class<T>): T? {
    return try {
        // A null receiver makes Gson return null.
        Gson().fromJson(this, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T> String?.fromJsonList(): List<T> {
    return try {
        // Reified T lets the TypeToken capture the list's element type.
        val type = object : TypeToken<List<T>>() {}.type
        // Gson returns null for null input, so an empty list is returned in that case.
        Gson().fromJson<List<T>>(this, type) ?: arrayListOf()
    } catch (e: Exception) {
        e.printStackTrace()
        arrayListOf()
    }
}

fun Any?.toJson(escape: Boolean = true): String {
    return try {
        // The default Gson escapes HTML characters such as < and >, and passing false keeps them
        // literal.
        if (escape)
            Gson().toJson(this)
        else
            GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
