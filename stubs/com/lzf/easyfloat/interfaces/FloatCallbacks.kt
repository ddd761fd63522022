// Stand-in for com.github.princekin-f:EasyFloat (FloatCallbacks): only the DSL parts this project uses.
package com.lzf.easyfloat.interfaces

import android.view.View

/** Callbacks of one float window, filled through the registerCallback { } DSL. */
class FloatCallbacks {
    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var show: ((View) -> Unit)? = null
    internal var dismiss: (() -> Unit)? = null

    inner class Builder {
        /** Called once after creation: success flag, failure message, the float view. */
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResult = action
        }

        /** Called each time the window becomes visible. */
        fun show(action: (View) -> Unit) {
            show = action
        }

        /** Called when the window is removed. */
        fun dismiss(action: () -> Unit) {
            dismiss = action
        }
    }
}
