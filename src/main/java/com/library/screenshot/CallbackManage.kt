/*
 * Holds one process-wide screenshot listener: registering replaces any earlier one, and
 * cleanCallback clears it so the getter returns null.
 */
package com.library.screenshot

import com.library.screenshot.callback.OnScreenshotListener

internal object CallbackManage {

    private var screenshotListener: OnScreenshotListener? = null

    fun registerScreenshotCallback(callback: OnScreenshotListener) {
        screenshotListener = callback
    }

    fun getScreenshotCallback() = screenshotListener

    fun cleanCallback() {
        screenshotListener = null
    }
}
