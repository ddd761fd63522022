/*
 * Module-internal functional interface that receives a router string to act on.
 */
package com.calmevel.cloud.game.callback

internal fun interface OnExecuteRouterListener {
    fun onExecuteRouter(router: String)
}
