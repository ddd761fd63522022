package com.library.im.callback

/** Receives a route that the IM server pushed (ImMessageService.onReceiveRouter). */
fun interface OnRouterReceiveCallback {
    /**
     * A fun interface, so Kotlin callers can pass a lambda for it.
     */
    fun onReceiveRouter(router: String)
}
