/*
 * Functional interface that delivers an authorization result as an integer code.
 */
package com.calmevel.cloud.game.callback

fun interface OnAuthorizationListener {
    fun onAuthorizationResult(resultCode:Int)
}
