/*
 * Frame wrapping one image view for avatars, loaded as a circular image through GlideManager or
 * set from a drawable resource.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ViewAvatarLayoutBinding
import com.calmevel.zubajie.page.common.widget.utils.GlideManager

class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewAvatarLayoutBinding by lazy {
        // Inflated without attaching, then added once in init so the root has this view as its
        // parent.
        ViewAvatarLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addView(viewBinding.root)
    }

    fun setAvatar(url: String?) {
        // A null url leaves the current image untouched; ic_placeholder is passed as the
        // placeholder.
        url?.let {
            GlideManager.loadCircleImage(it,viewBinding.imgAvatar, R.drawable.ic_placeholder)
        }
    }

    fun setImageResource(@DrawableRes resId: Int) {
        viewBinding.imgAvatar.setImageResource(resId)
    }

}
