package com.calmevel.zhwmodule.screenshots

import android.content.Context
import android.graphics.Bitmap

import com.calmevel.common.proxycheck.ProxyCheckHelper
import com.calmevel.zhwmodule.extension.toQRCOde
import com.calmevel.zhwmodule.repo.FileRepos

internal class UploadQrCodeCheckTask(
    private val bitmap: Bitmap,
    private val model: ScreenshotsActivityViewModel,
    private val context: Context,
    private val orderId: String,
    private val number: Int,
    private val rotation: Int
) {
    /**
     * 上传二维码+代理检测
     */
    suspend fun invoke() {
        // The finally block always reports proxy status and closes the activity, so every early
        // exit or failure still ends the screen.
        try {
            // The QR content is decoded before upload because the bitmap is recycled afterwards
            // and can't be read again.
            val qrCode = bitmap.toQRCOde()

            model.qrCodeUrl = FileRepos().uploadImageByBitmap(
                14,
                bitmap
            )
            // The guard keeps the bitmap from being recycled twice.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }

            model.runUi(ShowFullScreenFloatWindowAction(context))

            // The status is reset and the pre-check state recorded first, so the final upload
            // reflects this attempt only.
            ProxyCheckHelper.resetUploadStatus()
            ProxyCheckHelper.recordBeforeProxyStatus()
            // Scan login starts only when neither a VPN nor an HTTP proxy is detected.
            if (!ProxyCheckHelper.checkVpnConnect()) {
                if (!ProxyCheckHelper.checkHttpProxy()){
                    model.startScanLogin(context, orderId, number, rotation, qrCode)
                    ProxyCheckHelper.recordAfterProxyStatus()
                }else{
                    model.toast("网络异常，请关闭或切换WIFI后重试")
                }
            } else {
                model.toast("上号环境异常，请关闭VPN后重试")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            model.toast("操作异常 $e")
            model.buried("screenshot_pic_error", "$e")
        } finally {
            // If the upload failed, qrCodeUrl may hold no value for this attempt.
            ProxyCheckHelper.uploadProxyStatus(orderId, model.qrCodeUrl)
            model.runUi(DismissAndCloseActivityAction(model))
        }
    }
}
