package com.calmevel.zhwmodule.screenshots

import android.content.Context
import android.graphics.Bitmap
import com.calmevel.zhwmodule.extension.toQRCOde
import com.calmevel.zhwmodule.repo.FileRepos

/**
 * The three upload flows of a screenshot (chosen by the order's checkVpn). Each decodes the QR
 * code, uploads the screenshot and starts the scan login; the screen is closed at the end.
 */

/** checkVpn 1: upload with the proxy/VPN environment check ([UploadQrCodeCheckTask]). */
internal suspend fun uploadQrCodeCheck1Work(
    bitmap: Bitmap,
    model: ScreenshotsActivityViewModel,
    context: Context,
    orderId: String,
    number: Int,
    rotation: Int
) {
    UploadQrCodeCheckTask(bitmap, model, context, orderId, number, rotation).invoke()
}

/**
 * checkVpn 2: upload and start the scan login (run in [ScreenshotsActivityViewModel.checkScope],
 * which a reported host hit cancels). The host monitor itself (UploadQrCodeCheck2HitInterceptor)
 * needs the netflow monitor's interceptor classes, which this tree lacks, so none is installed.
 */
internal suspend fun uploadQrCodeCheck2Work(
    bitmap: Bitmap,
    model: ScreenshotsActivityViewModel,
    context: Context,
    orderId: String,
    number: Int,
    rotation: Int
) {
    try {
        // The QR code is decoded before the upload; a decode failure skips the upload and goes to
        // the catch.
        val qrCode = bitmap.toQRCOde()
        model.qrCodeUrl = FileRepos().uploadImageByBitmap(14, bitmap)
        // Recycled only after the decode and the upload, which both read its pixels.
        if (!bitmap.isRecycled) bitmap.recycle()
        // The full-screen float window is shown before the scan login starts.
        model.runUi(ShowFullScreenFloatWindowAction(context))
        model.startScanLogin(context, orderId, number, rotation, qrCode)
    } catch (e: Exception) {
        e.printStackTrace()
        model.toast("操作异常 $e")
        model.buried("screenshot_pic_error", "$e")
    } finally {
        // Runs after success, failure or cancellation, so the screenshot screen never stays open.
        model.runUi(DismissAndCloseActivityAction(model))
    }
}

/** No check: upload and start the scan login. */
internal suspend fun uploadQrCodeInfoWork(
    bitmap: Bitmap,
    model: ScreenshotsActivityViewModel,
    context: Context,
    orderId: String,
    number: Int,
    rotation: Int
) {
    try {
        // Decoded first, so a failure skips the upload.
        val qrCode = bitmap.toQRCOde()
        model.qrCodeUrl = FileRepos().uploadImageByBitmap(14, bitmap)
        // Recycled only after the decode and the upload, which read it.
        if (!bitmap.isRecycled) bitmap.recycle()
        model.startScanLogin(context, orderId, number, rotation, qrCode)
    } catch (e: Exception) {
        e.printStackTrace()
        model.toast("操作异常 $e")
        model.buried("screenshot_pic_error", "$e")
    } finally {
        // Runs in every case, so the screen always closes.
        model.runUi(DismissAndCloseActivityAction(model))
    }
}
