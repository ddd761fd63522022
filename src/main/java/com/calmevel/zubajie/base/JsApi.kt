package com.calmevel.zubajie.base

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * The object the app's H5 pages reach as the global `android` object. [closePage] is how a page
 * asks its host (a web dialog or web page) to close: the host passes what closing means for it.
 */
class JsApi(private val activity: Activity, private val onClose: () -> Unit) {

    /** Marks an object that serves a page's bridge on behalf of its host. */
    interface Callback

    /** Called by the page (`android.closePage()`); ignored once the host activity is finishing. */
    @JavascriptInterface
    fun closePage() {
        // Runs on the WebView's bridge thread, not the main thread. A call that arrives after the
        // activity began finishing is dropped.
        if (activity.isFinishing) {
            return
        }
        onClose()
    }
}
