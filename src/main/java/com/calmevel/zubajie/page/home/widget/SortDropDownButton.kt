package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calmevel.zubajie.databinding.LayoutSelectArrowButtonBinding
import com.ddxf.c.zhzx.R

/**
 * The sort / plan button of a filter bar: a title with an arrow. A tap turns the arrow up
 * ([setShowAll] true, the drop-down is open) and calls the handler; the owner turns it back down
 * when its popup closes. [update] shows the chosen entry's name, highlighted when it is active.
 */
class SortDropDownButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The view is not attached here; init adds it as the only child.
     */
    private val viewBinding = LayoutSelectArrowButtonBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Only one handler is kept; setting another replaces it.
     */
    private var callHandler: (() -> Unit)? = null

    var title: String = ""
        private set

    init {
        addView(viewBinding.root)
        context.obtainStyledAttributes(attrs, R.styleable.SortDropDownButton).apply {
            // A title set in XML starts in the normal colour.
            getString(R.styleable.SortDropDownButton_title)?.let { update(it, false) }
            recycle()
        }
        // The arrow starts pointing down.
        setShowAll(false)
        setOnClickListener {
            // The arrow turns up before the handler runs. Nothing here turns it back down.
            setShowAll(true)
            callHandler?.invoke()
        }
    }

    fun setCallHandler(handler: () -> Unit) {
        callHandler = handler
    }

    /** Shows [name]; [select] draws it in the highlight colour, otherwise in the normal one. */
    fun update(name: String?, select: Boolean) {
        // A null name shows and stores an empty title.
        title = name ?: ""
        viewBinding.titleView.text = title
        viewBinding.titleView.setTextColor(
            ContextCompat.getColor(
                context,
                if (select) R.color.filterDataTextColor else R.color.filterDataNormalTextColor
            )
        )
    }

    /** Arrow up while the drop-down is open, down otherwise. */
    fun setShowAll(show: Boolean) {
        // The drawable points up when unrotated; 180 turns it down.
        viewBinding.arrowImage.rotation = if (show) 0f else 180f
    }
}
