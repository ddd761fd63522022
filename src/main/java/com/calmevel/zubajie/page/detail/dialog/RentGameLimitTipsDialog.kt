/*
 * Shows a bottom popup listing a game's rental limits and reports the user's choice through
 * callback. showDialog builds the popup without shadow or drag. onCreate then fills the texts,
 * adds one row per descList entry and wires both buttons. Ok and cancel each dismiss the popup
 * first and then call callback with true or false.
 */
package com.calmevel.zubajie.page.detail.dialog

import OzPItQ.PopupBuilder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.ddxf.c.zhzx.R
import com.calmevel.common.callback.CustomDismissCallback
import com.calmevel.common.utils.TextUtil
import com.calmevel.zubajie.databinding.DialogRentGameLimitTipsBinding
import com.calmevel.zubajie.page.detail.bean.ConfirmPoBean
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.getDp
import com.vallario.widget.image.NetworkImageView

class RentGameLimitTipsDialog(
    context: Context,
    val data: ConfirmPoBean?,
    val callback:
    (confirm: Boolean) -> Unit
) : BottomPopupView(context), View.OnClickListener {

    private val layoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Bound to popupImplView, which holds the inflated layout, so it is only read from onCreate
     * onward.
     */
    private val viewBinding by lazy { DialogRentGameLimitTipsBinding.bind(this.popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.dialog_rent_game_limit_tips

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelBtn -> dismissWith { callback(false) }
            R.id.okBtn -> dismissWith { callback(true) }

        }
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.apply {

            cancelBtn.setOnClickListener(this@RentGameLimitTipsDialog)
            okBtn.setOnClickListener(this@RentGameLimitTipsDialog)

            // A missing bean or title leaves the title empty rather than showing "null".
            title.text = data?.title ?: ""

            TextUtil.setText(data?.desc, tipsDesc)

            // Null entries still add a row with an empty icon and text, and the index sets the row
            // spacing.
            data?.descList?.forEachIndexed { index, desc ->
                addItem(desc?.icon ?: "", desc?.desc ?: "", index)
            }
            subTipsDesc.text = data?.remark ?: ""
        }
    }

    private fun addItem(iconUrl: String, value: String, index: Int) {
        // Inflated without a parent, so the row's own root layout params are dropped and the
        // params built below apply.
        val view = layoutInflater.inflate(R.layout.dialog_rent_game_limit_tips_item, null)
        val mIconView = view.findViewById<NetworkImageView>(R.id.imageView)
        val mDescView = view.findViewById<TextView>(R.id.desc)
        mIconView.load(iconUrl)
        mDescView.text = value

        val params = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        // Only the first row sits flush: index 0 gets no top margin, while index 2 gets 4 run
        // through getDp.
        params.setMargins(0, if (index == 0) 0 else 4.getDp(), 0, 0)
        viewBinding.items.addView(
            view,
            params
        )
    }

    fun showDialog() {
        PopupBuilder.Builder(context)
            .setHasShadow(false)
            .setEnableDrag(false)
            .setDismissCallback(object : CustomDismissCallback {

                override fun onDismiss(confirm: Boolean) {
                    // A dismiss with confirm true reports nothing here.
                    if (!confirm) {
                        callback(false)
                    }
                }

            })
            .asCustom(this)
            .show()
    }
}
