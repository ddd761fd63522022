/*
 * Subclasses BaseRecyclerView with no added behavior, passing context and attributes straight
 * through.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.util.AttributeSet
import com.calmevel.zubajie.page.common.widget.BaseRecyclerView

class HomeChildRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseRecyclerView(context, attrs)
