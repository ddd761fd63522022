// Stand-in for com.github.princekin-f:EasyFloat (OnFloatAnimator): the project only passes null.
package com.lzf.easyfloat.interfaces

import android.animation.Animator
import android.view.View

/** Supplies the animator played when a float window appears; null means no animation. */
interface OnFloatAnimator {
    fun enterAnim(view: View): Animator?
}
