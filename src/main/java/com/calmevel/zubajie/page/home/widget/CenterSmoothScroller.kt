/*
 * Smooth scroller that lines up the target view's center with the parent's center, ignoring
 * snapPreference.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        val boxCenter = boxStart + (boxEnd - boxStart) / 2
        val viewCenter = viewStart + (viewEnd - viewStart) / 2
        // E.g. box 0..1000 and view 100..300 give 500 - 200 = 300.
        return boxCenter - viewCenter
    }
}
