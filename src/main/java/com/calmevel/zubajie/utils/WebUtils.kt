/*
 * Helpers for web URLs: appending query parameters to a URL string, and testing whether a URL's
 * authority and path contain fixed markers.
 */
package com.calmevel.zubajie.utils

import android.net.Uri

class WebUtils {
    companion object {

        fun addUrlParams(url: String?, params: HashMap<String, String>?): String? {
            try {
                val url_temp = StringBuilder(url ?: "")
                params?.entries?.forEach {
                    // Checks for '?' again for each entry, so the first parameter opens the query
                    // and later ones join with '&'. For example, "a.com" with x=1 and y=2 gives
                    // "a.com?x=1&y=2", with order following HashMap iteration. Keys and values are
                    // appended without encoding.
                    if (url_temp.contains("?")) {
                        url_temp.append('&')
                            .append(it.key)
                            .append('=')
                            .append((it.value ?: ""))
                    } else {
                        url_temp.append('?')
                            .append(it.key)
                            .append('=')
                            .append(it.value ?: "")
                    }
                }
                return url_temp.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return url
        }

        fun isOneselfUrl(url: String?): Boolean {
            try {
                val uri = Uri.parse(url ?: "")
                // Both checks are substring matches on the authority and the path. A null url
                // parses as empty, has no authority and gives false.
                if (uri.authority?.contains("examplevendor") == true && uri.path?.contains("/web/") == true) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }
}
