/*
 * A FrameLayout that fills itself with the back-button layout when constructed and adds no
 * behaviour of its own.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calmevel.cloud.game.R

class BackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        // Passing this as root attaches the inflated views as its children.
        View.inflate(context, R.layout.view_back_button, this)
    }
}
