/*
 * Adapts Animator.AnimatorListener so that subclasses implement only a no-argument end callback.
 * The start, cancel and repeat events are ignored.
 */
package com.calmevel.zubajie.utils.listener

import android.animation.Animator

abstract class AnimatorEndListener : Animator.AnimatorListener {
    abstract fun onAnimationEnd()

    override fun onAnimationStart(animator: Animator?) {

    }

    /**
     * The animator argument is dropped before forwarding.
     */
    override fun onAnimationEnd(animator: Animator?) {
        onAnimationEnd()
    }

    override fun onAnimationCancel(animator: Animator?) {

    }

    override fun onAnimationRepeat(animator: Animator?) {

    }
}
