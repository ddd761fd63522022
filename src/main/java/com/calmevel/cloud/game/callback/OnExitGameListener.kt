/*
 * Module-internal functional interface with a single no-argument exitGame callback.
 */
package com.calmevel.cloud.game.callback

internal fun interface OnExitGameListener {
    fun exitGame()
}
