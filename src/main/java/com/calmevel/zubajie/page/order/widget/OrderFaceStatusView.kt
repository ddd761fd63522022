/*
 * Frame layout that inflates its status layout once and holds it as its only child. The status is
 * set through a native method.
 */
package com.calmevel.zubajie.page.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.zubajie.databinding.ViewOrderFaceStatusBinding

class OrderFaceStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, because init adds the root itself.
     */
    private val viewBinding by lazy { ViewOrderFaceStatusBinding.inflate(LayoutInflater.from(context),this,false) }

    init {
        addView(viewBinding.root)
    }

    // Implemented in native code.
    external fun setStatus(status: Int)


    /**
     * Pairs each display label with a numeric code from 1 to 3.
     */
    enum class FaceStatus(var desc: String, var status: Int) {
        FaceOverTime("号主验证超时",1),
        Facing("触发登录验证",2),
        FaceDismiss("登录验证已解除",3)
    }


}
