/*
 * Shows a title with an owned count and an optional total, drawn as the owner count followed by
 * "/total".
 */
package com.calmevel.zubajie.page.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.calmevel.zubajie.databinding.ViewHeaderPropCountBinding

class AccountPropCountDescView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding by lazy {
        ViewHeaderPropCountBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
    }

    fun config(title: String?, ownerCount: String?, allCount: String?) {
        // A null title shows as empty text.
        viewBinding.tvTitle.text = title ?: ""
        viewBinding.tvOwnerCount.text = ownerCount.toString()
        // A null total hides the view with GONE so that it takes no space. For example, ("Skins",
        // "3", "10") shows 3 and /10.
        if (allCount == null) {
            viewBinding.tvAllCount.visibility = View.GONE
        } else {
            viewBinding.tvAllCount.text = "/$allCount"
            // VISIBLE is set again because an earlier call with a null total may have hidden the
            // view.
            viewBinding.tvAllCount.visibility = View.VISIBLE
        }
    }
}
