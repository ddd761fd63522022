/*
 * Turns OnContronListener's pinCodeResult into an abstract onPinCode that gets non-null strings,
 * with nulls replaced by empty strings, plus this listener itself.
 */
package com.calmevel.cloud.game.callback

import com.privilin.hmcp.listeners.OnContronListener

internal abstract class OnMainControlListener : OnContronListener {
    override fun pinCodeResult(code: Boolean, text: String?, title: String?, flag: String?) {
        onPinCode(code, title ?: "", flag ?: "", this)
    }

    abstract fun onPinCode(code: Boolean, text: String, title: String, listener: OnContronListener)
}
