/*
 * Bottom bar for bulk deleting collected items: a select-all area and a delete button forward taps
 * to handler lambdas set by the owner. The owner then pushes state back through updateDetectCount
 * and updateSelectAll; the bar never changes its own count or icon on a tap.
 */
package com.calmevel.zubajie.page.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ViewCollectBottomFilterToolBarBinding
import kotlin.jvm.JvmOverloads
import resource.rId

class CollectBottomFilterToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding by lazy {
        ViewCollectBottomFilterToolBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
        // Handlers are read at tap time, so they may be assigned after construction; a null
        // handler makes the tap do nothing.
        viewBinding.maskView.setOnClickListener {
            onSelectAllHandler?.invoke()
        }

        viewBinding.tvDelete.setOnClickListener {
            onDeleteHandler?.invoke()
        }
    }

    var onSelectAllHandler: (() -> Unit)? = null
    var onDeleteHandler: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun updateDetectCount(count: Int) {
        viewBinding.tvDelete.text = "删除(${count})"
        // Zero disables the button so its click listener cannot fire; e.g. count 3 shows 删除(3) in
        // primary colors and enables it.
        if (count == 0) {
            viewBinding.tvDelete.setViewBackgroundColor(R.color.black_3.rId)
            viewBinding.tvDelete.setTextColor(R.color.black_60.rId)
            viewBinding.tvDelete.isEnabled = false
        } else {
            viewBinding.tvDelete.setViewBackgroundColor(R.color.primaryColor.rId)
            viewBinding.tvDelete.setTextColor(R.color.textColorPrimary.rId)
            viewBinding.tvDelete.isEnabled = true
        }
    }

    fun updateSelectAll(selected: Boolean) {
        // Only swaps the icon; the selection state itself is kept by the caller.
        if (selected) {
            viewBinding.imgSelectIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_select
                )
            )
        } else {
            viewBinding.imgSelectIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_select_un
                )
            )

        }
    }
}
