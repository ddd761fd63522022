/*
 * A text view that replaces its typeface with a font loaded from the app's assets, while edit mode
 * skips the load and keeps the default font.
 */
package com.calmevel.common.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NumberTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            val tf = Typeface.createFromAsset(context.assets, "fonts/gotham_medium.otf")
            if (tf != null)
                this.typeface = tf
        }
    }
}
