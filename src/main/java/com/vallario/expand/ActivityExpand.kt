/*
 * On Android 12 (API 31) and later, the splash screen's exit becomes a fade of the splash view
 * from opaque to transparent over the given milliseconds. When the fade ends, the view is removed
 * and the optional callback runs. On older versions nothing happens and the callback never runs.
 */
package com.vallario.expand

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Build
import android.view.View

fun Activity.applyExitAlphaAnim(duration: Long, exitCallback: (() -> Unit)? = null) {
    if (Build.VERSION.SDK_INT < 31) return
    splashScreen.setOnExitAnimationListener { splashScreenView ->
        val alphaAnimator = ObjectAnimator.ofFloat(splashScreenView, View.ALPHA, 1f, 0f).apply {
            this.duration = duration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) {
                    // The view is removed only when the fade ends, so it stays visible for the
                    // whole animation.
                    splashScreenView.remove()
                    exitCallback?.invoke()
                }
            })
        }
        alphaAnimator.start()
    }
}
