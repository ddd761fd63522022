/*
 * Lets subclasses implement only onStart and onEnd from Animator.AnimatorListener; cancel and
 * repeat events are ignored and the Animator is not passed on.
 */
package com.calmevel.cloud.game.callback

import android.animation.Animator

internal abstract class BaseAnimCallback : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator?) {
        onStart()
    }
    override fun onAnimationEnd(animator: Animator?) {
        onEnd()
    }
    override fun onAnimationCancel(animator: Animator?) {}
    override fun onAnimationRepeat(animator: Animator?) {}

    abstract fun onStart()

    abstract fun onEnd()
}
