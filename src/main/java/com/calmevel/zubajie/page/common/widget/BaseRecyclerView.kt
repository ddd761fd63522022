package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Common base of the project's list views (home account list, image lists); a RecyclerView
 * usable from layouts.
 */
open class BaseRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs)
