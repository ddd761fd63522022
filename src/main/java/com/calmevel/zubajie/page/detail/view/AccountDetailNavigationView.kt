/*
 * Hosts an inflated navigation bar that forwards taps from two back icons and two collect icons to
 * caller-set lambdas, and fades one placeholder area by a caller-set alpha. Each pair of icons
 * shares one handler, so either icon of a pair runs the same action. Handlers are read at tap
 * time, so they can be assigned after construction, and a null handler makes the tap do nothing.
 */
package com.calmevel.zubajie.page.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.calmevel.zubajie.databinding.ViewAccountDetailNaviBinding

/**
 * 账号详情页导航控件
 */
class AccountDetailNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so that init can add the root exactly once.
     */
    private val viewBinding by lazy {
        ViewAccountDetailNaviBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)

        viewBinding.ivNaviBack.setOnClickListener { backHandler?.invoke() }
        viewBinding.ivBack.setOnClickListener { backHandler?.invoke() }

        viewBinding.ivCollect.setOnClickListener { collectHandler?.invoke() }
        viewBinding.ivNaviCollect.setOnClickListener { collectHandler?.invoke() }
    }

    var backHandler: (() -> Unit)? = null
    var collectHandler: (() -> Unit)? = null

    /**
     * The setter only touches the view when the value changes. Setting 0.5 twice updates it once,
     * and setting 0f first leaves clPlaceholder at its layout alpha because the field already
     * holds 0f.
     */
    var alphaTransition: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                updateAlpha(value)
            }
        }

    // Callers set the handlers and the fade level through these (JVM names differ from the property setters).
    @JvmName("applyBackHandler")
    fun setBackHandler(handler: () -> Unit) { backHandler = handler }

    @JvmName("applyCollectHandler")
    fun setCollectHandler(handler: () -> Unit) { collectHandler = handler }

    @JvmName("applyAlphaTransition")
    fun setAlphaTransition(alpha: Float) { alphaTransition = alpha }

    private fun updateAlpha(alpha: Float) {
        viewBinding.clPlaceholder.alpha = alpha
    }
}
