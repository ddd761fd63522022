/*
 * Uploads a bitmap as a multipart image to the ZHW_HOST service and reduces the outcome to one
 * string. On success it returns the response data, and otherwise it returns an empty string. The
 * work runs on the IO dispatcher and every exception is caught, so callers never see a throw and
 * must treat an empty result as failure.
 */
package com.calmevel.zhwmodule.repo

import android.graphics.Bitmap
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.calmevel.zhwmodule.utils.BitmapRequestBody
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FileRepos {
    suspend fun uploadImageByBitmap(type: Int, bitmap: Bitmap): String {
        return withContext(Dispatchers.IO) {
            try {
                // The file name joins the monkey user id and the current time in milliseconds with
                // an underscore, so repeated uploads get different names.
                val part = MultipartBody.Part.createFormData(
                    "file",
                    MonkeyDataManager.getMonkeyUserId() + "_" + System.currentTimeMillis(),
                    BitmapRequestBody(bitmap)
                )
                val typeBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), type.toString())
                val result = ApiRequest.getApiService("ZHW_HOST", ZhwApiServiceKt::class.java).uploadImage(typeBody, part)
                // data is typed Any, so its toString is returned. A successful response with null
                // data still yields an empty string.
                return@withContext if (result.isSucceed()) result.data?.toString() ?: "" else ""
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext ""
            }
        }

    }
}
