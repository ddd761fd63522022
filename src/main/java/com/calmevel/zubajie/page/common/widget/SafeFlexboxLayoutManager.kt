/*
 * A FlexboxLayoutManager whose generateLayoutParams converts every incoming LayoutParams into
 * flexbox params, so children created with other params types can still be laid out.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Description: 生成的LayoutParams统一包装为FlexboxLayoutManager.LayoutParams
 */
class SafeFlexboxLayoutManager : FlexboxLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)
    constructor(context: Context, flexDirection: Int, flexWrap: Int) : super(
        context, flexDirection, flexWrap
    )

    /**
     * Matches the four-argument signature RecyclerView uses when it instantiates a layout manager
     * named in XML.
     */
    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return FlexboxLayoutManager.LayoutParams(lp)
    }
}
