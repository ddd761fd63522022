/*
 * Compound view showing a title beside an arrow image, inflated from its own layout; the title
 * comes from the arrow_title attribute or setText, and setArrow rotates the arrow to point up or
 * down.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.LayoutSelectArrowButtonBinding

class SelectArrowButton : ConstraintLayout {
    /**
     * Inflated without attaching, then added once by the constructor.
     */
    private val viewBinding: LayoutSelectArrowButtonBinding by lazy {
        LayoutSelectArrowButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    val attrs: AttributeSet?

    private var text: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        text = ""
        addView(viewBinding.root)
        // Attributes are read only when attrs is non-null, as when the view is inflated from XML.
        attrs?.also { initAttrs(it) }
    }

    private fun initAttrs(attrs: AttributeSet) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.SelectArrowButton)
        try {
            val title = array.getString(R.styleable.SelectArrowButton_arrow_title)
            viewBinding.titleView.text = title
        } finally {
        }
    }

    /**
     * Rotation is absolute, 0 for UP and 180 for DOWN, so repeated calls leave the same state.
     */
    fun setArrow(direction: ArrowDirection) {
        when (direction) {
            ArrowDirection.UP -> {
                viewBinding.arrowImage.rotation = 0f
            }
            ArrowDirection.DOWN -> {
                viewBinding.arrowImage.rotation = 180f
            }
        }
    }

    fun setText(text: String) {
        this.text = text
        viewBinding.titleView.text = text
    }

    /**
     * Returns only text passed to setText; a title from XML is not stored here, so it stays empty
     * until then.
     */
    fun getText() = text

    enum class ArrowDirection {
        UP,
        DOWN
    }
}
