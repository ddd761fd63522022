package com.library.im.callback

/**
 * What ImWebSocketClient reports to its service: the route handshake succeeded, a route to run
 * arrived, the socket needs reconnecting, or the server has started the handshake.
 */
interface OnRouterEventCallback {
    fun onConnectSucceed()

    fun routerMessage(router: String)

    fun onReconnect()

    /**
     * The server starting the handshake is reported on its own; onConnectSucceed tells that it
     * succeeded.
     */
    fun onHandshakeIng()
}
