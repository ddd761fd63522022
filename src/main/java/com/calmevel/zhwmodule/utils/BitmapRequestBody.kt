package com.calmevel.zhwmodule.utils

import android.graphics.Bitmap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** A multipart file body that writes [bitmap] as JPEG straight into the request. */
class BitmapRequestBody(private val bitmap: Bitmap) : RequestBody() {
    /**
     * Compressed once, on first use, so contentLength and writeTo agree and a retried request does
     * not compress again.
     */
    private val bytes: ByteArray by lazy { BitmapUtils.toBytes(bitmap) }

    override fun contentType(): MediaType = "image/jpeg".toMediaType()

    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }
}
