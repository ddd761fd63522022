// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper (animation.BaseAnimation): only the members this project calls.
package com.chad.library.adapter.base.animation

import android.animation.Animator
import android.view.View

/** Builds the animators run on a row view when it first appears. */
interface BaseAnimation {
    fun animators(view: View): Array<Animator>
}
