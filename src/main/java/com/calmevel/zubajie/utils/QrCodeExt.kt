@file:JvmName("QrCodeExt")

package com.calmevel.zubajie.utils

import android.graphics.Bitmap

/**
 * This text as a w by h QR code with [logo] (if any) in its centre; null for an empty text or when
 * encoding fails (see [QrCodeUtils.createQrCode]).
 */
fun String?.createQRCode(w: Int, h: Int, logo: Bitmap?): Bitmap? = QrCodeUtils.createQrCode(this, w, h, logo)
