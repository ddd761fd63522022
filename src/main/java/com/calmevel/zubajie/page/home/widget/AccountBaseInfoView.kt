/*
 * A card view that shows an account summary: title, server label, rounded cover, cost, tags and a
 * cloud badge. The binding is inflated lazily and attached once in init. setBaseInfo fills every
 * part in one call, and can optionally wire a tap that opens AccountDetailActivity plus a
 * long-press callback. setWidth only rewrites the width in rfLayout's layout params.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ViewAccountBaseInfoBinding
import com.calmevel.zubajie.extension.nullAsFalse
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.detail.bean.Label

class AccountBaseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot false, so the addView in init is what puts it
     * inside this FrameLayout.
     */
    private val viewBinding by lazy {
        ViewAccountBaseInfoBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        addView(viewBinding.root)
    }

    fun setBaseInfo(
        accountId: String,
        topTitle: String?,
        rightTitle: String?,
        cover: String?,
        labelsResponse: List<Label>?,
        costNumber: Float?,
        isCloudAccount: Int?,
        showClick: Boolean? = true,
        onLongClickHandler: (() -> Boolean)? = null
    ) {
        viewBinding.tvTitle.text = topTitle
        viewBinding.tvServerType.text = rightTitle
        // The tap listener is set only when showClick.nullAsFalse() is true. Otherwise any
        // listener from an earlier call stays on clContent. An empty accountId makes the tap do
        // nothing.
        if (showClick.nullAsFalse()){
            viewBinding.clContent.setOnClickListener {
                if (accountId.isNotEmpty()){
                    AccountDetailActivity.show(context,accountId)
                }
            }
        }
        // The long-press always returns true, so the event is consumed whatever the handler
        // returns.
        onLongClickHandler?.apply {
            viewBinding.clContent.setOnLongClickListener {
                onLongClickHandler.invoke()
                true
            }
        }
        // A null cover is passed on as an empty string.
        GlideManager.loadRoundImage(cover?:"",viewBinding.imgCover,R.drawable.icon_v3_app_placeholder,10)
        // isShowCost is true when cost is null or exactly 0f, and in that case the pay section is
        // hidden. For example, 2.5f shows "2.5".
        val isShowCost = (costNumber?:0f) == 0f
        if (isShowCost){
            viewBinding.llPayContent.visibility = View.GONE
        }else{
            viewBinding.llPayContent.visibility = View.VISIBLE
            viewBinding.tvGemNumber.text = costNumber.toString()
        }
        // Null or empty labels hide homeTag. A non-empty list is handed to setData.
        labelsResponse?.let {
            if(it.isEmpty()){
                viewBinding.homeTag.visibility = View.GONE
            }else{
                viewBinding.homeTag.visibility = View.VISIBLE
                viewBinding.homeTag.setData(it)
            }
    }?:let {
            viewBinding.homeTag.visibility = View.GONE
        }
        // Only the exact value 1 shows the cloud badge. Null, 0 and every other value hide it.
        if (isCloudAccount == 1) {
            viewBinding.imgCloud.visibility = View.VISIBLE
        } else {
            viewBinding.imgCloud.visibility = View.GONE
        }
    }

    fun setWidth(width:Float){
        // The width is given in dp. For example, 100f becomes 100 times the screen density in
        // pixels.
        viewBinding.rfLayout.layoutParams.width = SizeUtils.dp2px(width)
    }
}
