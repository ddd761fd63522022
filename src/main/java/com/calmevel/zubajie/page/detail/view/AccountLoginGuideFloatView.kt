/*
 * Floating login guide that inflates its layout and passes taps on the guide image to
 * confirmHandler and taps on the close image to closeHandler. Each tap is a no-op until the caller
 * assigns the matching handler.
 */
package com.calmevel.zubajie.page.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.zubajie.databinding.ViewAccountLoginGuideBinding

class AccountLoginGuideFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding by lazy {
        ViewAccountLoginGuideBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)

        viewBinding.imgGuide.setOnClickListener { confirmHandler?.invoke() }
        viewBinding.imgClose.setOnClickListener { closeHandler?.invoke() }
    }

    /**
     * Read when the image is clicked, so it can be assigned after construction.
     */
    var confirmHandler: (() -> Unit)? = null
    var closeHandler: (() -> Unit)? = null
}
