/*
 * Callback contract for the screenshot flow: permission granted, before capture, success with a
 * bitmap, failure, completion; the interface itself fixes no call order.
 */
package com.library.screenshot.callback

import android.graphics.Bitmap

interface OnScreenshotListener {

    /* 权限申请成功 */
    fun onPermissionRequestSucceed()

    /* 截图之前 */
    fun onScreenshotBefore()

    /* 截图成功 */
    fun onScreenshotSucceed(bitmap: Bitmap)

    /* 截图失败 */
    fun onScreenshotFailure(e: Exception)

    /* 截图完成时 */
    fun onScreenshotComplete()
}
