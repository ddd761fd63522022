/*
 * An empty view whose height equals the status bar height reported by UltimateBarX and whose width
 * is the size the parent offers.
 */
package com.calmevel.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class StatusBarView : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            // Edit mode skips the UltimateBarX call and collapses the view.
            setMeasuredDimension(0, 0)
        } else {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                UltimateBarX.getStatusBarHeight()
            )
        }
    }
}
