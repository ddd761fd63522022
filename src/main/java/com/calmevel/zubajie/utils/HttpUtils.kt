/*
 * Runs a blocking HTTP GET with the shared OkHttp client from NetworkLibrary, switched onto
 * Dispatchers.IO so suspend callers do not block their own thread.
 */
package com.calmevel.zubajie.utils

import com.vallario.network.NetworkLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class HttpUtils{
    companion object {
        suspend  fun requestGet(url:String?): String? {
            return withContext(Dispatchers.IO) {

                try {
                    var okhttpClient = NetworkLibrary.getOkhttpClient()
                    var build = Request.Builder()
                    val body = okhttpClient.newCall(build.url(url?:"").build()).execute()
                    // Only status 200 returns the body text. Any other status, a null url (sent as
                    // an empty string, which OkHttp's Request.Builder rejects) or an exception
                    // gives an empty string, never null.
                    if (body.code == 200) {
                        return@withContext body?.body?.string() ?: ""
                    }
                    body.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@withContext ""

            }
        }
    }
}
