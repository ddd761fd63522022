/*
 * Shows a shared empty-state panel made of an icon, a hint line and an optional button, chosen by
 * a Type entry. The layout is inflated once by the lazy binding, and the init block forces that
 * inflation and attaches the result to this frame. Callers chain the builder-style methods, each
 * of which returns this, to set the size, the top margin, the click callback and the type. setUI
 * fills the views from the entry and wires their clicks to the stored callback, which is read only
 * when a click fires, so the callback may be set before or after setUI.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import app.spantext.ResourceUtils
import app.spantext.SpanUtils2
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.EmptyViewCommonBinding
import com.calmevel.zubajie.extension.setMargin
import com.calmevel.zubajie.extension.size
import com.vallario.expand.dp

/**
 *    desc   : 公用空view
 */
class EmptyCommonView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each entry pairs an icon with hint text and, when button is non-null, a button label; Error
     * has neither, and its hint is built in setUI.
     */
    enum class Type(val icon: Int, val title: String? = null, val button: String? = null) {
        Search(R.drawable.ic_empty, "没有找到您想要的，换个词试试吧~"),
        List(R.drawable.ic_empty, "暂无数据"),
        Home(R.drawable.ic_empty, "没有找到您想要的账号～"),
        Message(R.drawable.ic_empty, "当前还没有消息哦~"),
        GEM(R.drawable.ic_empty, "当前还没有记录哦~"),
        Coupon(R.drawable.ic_empty, "当前没有可用红包哦~"),
        CouponJump(R.drawable.ic_empty, "当前没有可用红包哦~", "邀请好友领红包"),
        Order(R.drawable.ic_empty, "当前还没有订单数据哦~", "去逛逛"),
        Collect(R.drawable.ic_empty, "当前还没有记录哦~", "去逛逛"),
        FootPoint(R.drawable.ic_empty, "当前还没有记录哦~", "去逛逛"),
        InvitationRecord(R.drawable.ic_empty, "当前还没有邀请记录哦~", "去邀请"),
        Punish(R.drawable.ic_empty, "当前没有违规记录哦，继续保持～"),
        Error(R.drawable.ic_empty)
    }

    /**
     * Inflated without attaching so that init can add it explicitly; init is also the first
     * access.
     */
    private val viewBinding by lazy {
        EmptyViewCommonBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    private var callBack: (() -> Unit)? = null

    init {
        addView(viewBinding.root)
    }


    /**
     * Overloads View.setOnClickListener rather than overriding it: it only stores the callback,
     * which fires from the button or the Error hint, not from taps on this view.
     */
    fun setOnClickListener(click: () -> Unit): EmptyCommonView {
        this.callBack = click
        return this
    }


    /**
     * 修改大小
     */
    fun matchParent(): EmptyCommonView {
        viewBinding.root.size(MATCH_PARENT, MATCH_PARENT)
        return this
    }

    /**
     * 修改大小
     */
    fun wrapContent(): EmptyCommonView {
        viewBinding.root.size(MATCH_PARENT, WRAP_CONTENT)
        return this
    }

    /**
     * 重置位置
     */
    fun marginTop(top: Int): EmptyCommonView {
        viewBinding.content.setMargin(top = top)
        return this
    }

    /**
     * 修改icon
     */
    fun setUI(type: Type): EmptyCommonView {
        viewBinding.imgIcon.setImageDrawable(ResourceUtils.getDrawable2(type.icon))
        when (type) {
            Type.Error -> {
                viewBinding.tvHint.text = SpanUtils2.of("您的网络可能存在异常，请点击 ")
                    .append("重新加载")
                    .foregroundColor(ResourceUtils.getColor(R.color.primaryColor))
                    .create()
                // The cast assumes tvHint sits in a LinearLayout; any other parent type would
                // throw here.
                viewBinding.tvHint.layoutParams =
                    (viewBinding.tvHint.layoutParams as LinearLayout.LayoutParams).apply {
                        setMargins(0, 32.dp, 0, 0)
                    }
                viewBinding.tvTitle.visibility = View.GONE
                viewBinding.tvHint.setOnClickListener { callBack?.invoke() }
            }
            else -> {
                viewBinding.tvHint.text = type.title
                // Entries without a button label hide tvTitle, so List shows only its hint, while
                // Order shows a button that runs the callback.
                if (type.button != null) {
                    viewBinding.tvTitle.visibility = View.VISIBLE
                    viewBinding.tvTitle.text = type.button
                    viewBinding.tvTitle.setOnClickListener { callBack?.invoke() }
                } else {
                    viewBinding.tvTitle.visibility = View.GONE
                }
            }
        }
        return this
    }
}
