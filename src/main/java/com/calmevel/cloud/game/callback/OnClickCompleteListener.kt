/*
 * Functional interface with one no-argument onComplete callback, usable as a Kotlin lambda.
 */
package com.calmevel.cloud.game.callback

fun interface OnClickCompleteListener {
    fun onComplete()
}
