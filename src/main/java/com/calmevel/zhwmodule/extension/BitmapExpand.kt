/*
 * Reads the text of a QR code in a bitmap, first locally through CodeUtils and, only when that
 * gives an empty result, by sending a half-size Base64 copy to the parseQR service as a multipart
 * form field named base64. All the work runs on Dispatchers.IO. The result is the decoded text, or
 * an empty string when neither step finds one or a step throws.
 */
package com.calmevel.zhwmodule.extension

import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.calmevel.zhwmodule.utils.BitmapUtils
import com.vallario.network.request.ApiRequest
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Builds a multipart/form-data body whose single field carries the encoded image.
 */
private fun createBase64RequestBody(bitmap: String): RequestBody {
    return MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("base64", bitmap)
        .build()
}

/**
 * 解析二维码，本地识别不到时缩小图片后交由服务端识别
 */
suspend fun Bitmap.toQRCOde(): String = withContext(Dispatchers.IO) {
    // The catch returns whatever url holds when the exception is thrown, which is empty unless the
    // failure comes after the server result was stored.
    var url = ""
    return@withContext try {
        val code = CodeUtils.analyzeBitmapAwait(this@toQRCOde)
        if (TextUtils.isEmpty(code)) {
            // Scaling by 0.5 on each axis keeps a quarter of the pixels, so an 800x600 bitmap is
            // sent as 400x300.
            val compressQRBitmap = ImageUtils.scale(this@toQRCOde, 0.5f, 0.5f)
            val base64BitStr = BitmapUtils.toBase64(compressQRBitmap)
            val apiService = ApiRequest.getApiService("ZHW_HOST", ZhwApiServiceKt::class.java)
            val body = createBase64RequestBody(base64BitStr)
            val parseQR = apiService.parseQR(body)
            url = parseQR.data ?: ""
            // Only the scaled copy is recycled; the receiver bitmap stays with the caller. If
            // parseQR throws, this step is skipped.
            if (!compressQRBitmap.isRecycled) {
                compressQRBitmap.recycle()
            }
        } else {
            url = code
        }
        url
    } catch (e: Exception) {
        e.printStackTrace()
        url
    }
}
