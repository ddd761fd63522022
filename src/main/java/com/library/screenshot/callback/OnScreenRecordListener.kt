/*
 * Callbacks reporting a recording's progress, its resulting bitmap, or a failure exception.
 */
package com.library.screenshot.callback

import android.graphics.Bitmap

interface OnScreenRecordListener {

    fun onLoading()  // 录制中

    fun onSucceed(bitmap: Bitmap) // 录制结束

    fun onFailure(e: Exception) // 录制失败
}
