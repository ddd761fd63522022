/*
 * Forwards each proxy and reverse-proxy status, counter and reset hook of DebugCallback to the
 * matching method of a floating debug window. Each hook makes one call and passes its argument
 * unchanged. GameProxy creates this callback when the debug window is opened and stores it as
 * debugCallback.
 */
package com.game.proxy

import com.game.proxy.callback.DebugCallback
import com.game.proxy.view.DataFloatWindow

class DataFloatWindowDebugCallback(private val debugView: DataFloatWindow) : DebugCallback() {
    override fun updateProxyStatus(status: String?) {
        debugView.updateProxyStatus(status)
    }

    override fun updateReverseProxyStatus(status: String?) {
        debugView.updateReverseProxyStatus(status)
    }

    override fun updateProxyReceiveNumber() {
        debugView.updateProxyReceiveNumber()
    }

    override fun updateProxySendNumber() {
        debugView.updateProxySendNumber()
    }

    override fun updateReverseProxyReceiveNumber() {
        debugView.updateReverseProxyReceiveNumber()
    }

    override fun updateReverseProxySendNumber() {
        debugView.updateReverseProxySendNumber()
    }

    override fun resetProxyNumber() {
        debugView.resetProxyNumber()
    }

    override fun resetReverseProxyNumber() {
        debugView.resetReverseProxyNumber()
    }
}
