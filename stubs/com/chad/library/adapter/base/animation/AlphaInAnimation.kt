// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper (animation.AlphaInAnimation): only the members this project calls.
package com.chad.library.adapter.base.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/** Fades a row in from the given alpha to fully opaque. */
class AlphaInAnimation @JvmOverloads constructor(private val fromAlpha: Float = 0f) : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f)
        animator.duration = 300L
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }
}
