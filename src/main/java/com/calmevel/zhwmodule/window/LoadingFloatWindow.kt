/*
 * Plain loading view that only inflates its layout and has no behaviour of its own; its TAG is the
 * short key Loading.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calmevel.zhwmodule.LayoutIds

class LoadingFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        const val TAG = "Loading"
    }

    init {
        inflate(context, LayoutIds.loadingWindow, this);
    }
}
