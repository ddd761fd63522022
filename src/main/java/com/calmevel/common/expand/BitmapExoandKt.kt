/*
 * Converts bitmaps to single-line PNG data-URI Base64 strings and back, and uploads a bitmap as a
 * multipart file part plus a type field through CommonApiService on the ZHW_HOST service. Each
 * operation has a callback form, run on a background pool or ApiRequest.defaultScope, and a
 * suspend form run on Dispatchers.IO. Failures are caught: callbacks get an empty string, except
 * toBitmap, which then never calls back, and suspend forms return an empty string or null.
 */
package com.calmevel.common.expand

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.common.api.CommonApiService
import com.vallario.network.request.ApiRequest
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 上传图片，成功时回调返回的内容，失败时回调空字符串
 */
fun Bitmap.uploadOss(type: String, callback: (url: String) -> Unit) {
    // The service is looked up outside the coroutine's try block, so an exception here reaches the
    // caller instead of the callback.
    val apiService = ApiRequest.getApiService("ZHW_HOST", CommonApiService::class.java)
    ApiRequest.defaultScope.launch {
        try {
            val file = ImageUtils.bitmap2Bytes(this@uploadOss).toRequestBody("image/jpg".toMediaType())
            val requestBody = MultipartBody.Part.createFormData("file", "image.png", file)
            val descriptionFrg = type.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
            val uploadFile =
                ApiRequest.safeRequestAwait { apiService.uploadFile(descriptionFrg, requestBody) }
            // A null result from safeRequestAwait, a failed status or a missing body all end in
            // the empty-string callback, so callers treat an empty url as failure.
            if (uploadFile?.isSucceed == true && uploadFile.body != null) {
                callback(uploadFile.body ?: "")
            } else {
                callback("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback("")
        }
    }
}

fun Bitmap.toBase64(result: (base: String) -> Unit) {
    // The callback runs on this pool thread, not on the UI thread.
    ThreadUtils.getCachedPool().execute {
        try {
            val baos = ByteArrayOutputStream()
            this.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val imgBuffer = baos.toByteArray()
            // Base64.DEFAULT wraps its output with line breaks, so newlines are removed to keep
            // the data URI on one line.
            result(
                ("data:image/png;base64," + Base64.encodeToString(imgBuffer, Base64.DEFAULT)).replace(
                    " ",
                    ""
                ).replace("\n", "")
            )
        } catch (e: Exception) {
            e.printStackTrace()
            result("")
        }
    }
}

suspend fun Bitmap.toBase64Await() = withContext(Dispatchers.IO) {
    try {
        val baos = ByteArrayOutputStream()
        this@toBase64Await.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val imgBuffer = baos.toByteArray()
        return@withContext (("data:image/png;base64," + Base64.encodeToString(
            imgBuffer,
            Base64.DEFAULT
        )).replace(" ", ""))
            .replace("\n", "")
    } catch (e: Exception) {
        return@withContext ""
    }
}

fun String.toBitmap(result: (base: Bitmap) -> Unit) {
    ThreadUtils.getCachedPool().execute {
        try {
            // 取逗号之后的部分，即去掉 data URI 前缀
            val steam = Base64.decode(this.split(",")[1], Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(steam, 0, steam.size)
            // Only this decoder hands its result to the UI thread.
            ThreadUtils.runOnUiThread {
                result(bitmap)
            }
        } catch (e: Exception) {
            // An input without a comma makes split return one element, so indexing 1 throws and
            // lands here; result is then never called.
            e.printStackTrace()
        }
    }
}

suspend fun String.toBitmapAwait() = withContext(Dispatchers.IO) {
    try {
        // Here the same missing-comma case returns null instead.
        val steam = Base64.decode(this@toBitmapAwait.split(",")[1], Base64.DEFAULT)
        return@withContext BitmapFactory.decodeByteArray(steam, 0, steam.size)
    } catch (e: Exception) {
        return@withContext null
    }
}

suspend fun Bitmap.uploadOssAwait(type: String) = withContext(Dispatchers.IO) {
    try {
        // The lookup sits inside try here, so a failed lookup also yields an empty string.
        val apiService = ApiRequest.getApiService("ZHW_HOST", CommonApiService::class.java)
        val file = ImageUtils.bitmap2Bytes(this@uploadOssAwait).toRequestBody("image/jpg".toMediaType())
        val requestBody = MultipartBody.Part.createFormData("file", "image.png", file)
        val descriptionFrg = type.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val uploadFile =
            ApiRequest.safeRequestAwait { apiService.uploadFile(descriptionFrg, requestBody) }
        if (uploadFile?.isSucceed == true && uploadFile.body != null) {
            return@withContext uploadFile.body ?: ""
        } else {
            return@withContext ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return@withContext ""
    }
}
