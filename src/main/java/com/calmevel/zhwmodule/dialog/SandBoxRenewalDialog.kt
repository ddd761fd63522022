/*
 * Shows a draggable floating window with a countdown, and closes it when the countdown completes
 * or when either registered view is clicked. One of those clicks first opens an order detail
 * screen, using the order id stored under "LastMultiZHBOrderId". Callers chain setRemainingTime
 * and then show. show builds the window with EasyFloat under TAG, and its callbacks add or remove
 * that tag in MultiAppFloatWindowManage. The companion dismiss closes the window by tag, so it
 * needs no instance.
 */
package com.calmevel.zhwmodule.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout

import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.zhwmodule.databinding.ModuleZhwDialogSandBoxRenewalBinding
import com.calmevel.zhwmodule.multi.MultiAppFloatWindowManage
import com.calmevel.zhwmodule.route.RouterHelper
import com.calmevel.zhwmodule.tyobiRNfUgT_2
import com.calmevel.zhwmodule.utils.LocalDataUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

class SandBoxRenewalDialog : LinearLayout,OnClickListener {
    /**
     * Inflated without attaching to this layout; the constructor adds the root itself, and that
     * first access triggers the lazy inflation.
     */
    private val viewBinding by lazy { ModuleZhwDialogSandBoxRenewalBinding.inflate(LayoutInflater.from(context), this, false) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(viewBinding.root)
        viewBinding.checkBtn.setOnClickListener(this)
        viewBinding.imgDismiss.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            tyobiRNfUgT_2.DKbhoOpUMD -> {
                // The order id is read at click time, so it reflects whatever was stored last.
                RouterHelper.startOrderDetail(context, LocalDataUtils.getString("LastMultiZHBOrderId", ""))
                dismiss()
            }
            tyobiRNfUgT_2.PWRLYs -> {
                dismiss()
            }
        }
    }

    /**
     * 设置剩余时间
     */
    fun setRemainingTime(remainingTime: Long):SandBoxRenewalDialog{
        // Completion closes the window through the companion dismiss, the same path the clicks
        // use.
        viewBinding.timer.onCompleteCallback = {
            dismiss()
        }
        viewBinding.timer.start(remainingTime)
        // Returns this so show can be chained.
        return this
    }

    fun show() {
        // Posting to the UI thread lets show be called from any thread; EasyFloat gets the
        // application context, so the window does not belong to one activity.
        ThreadUtils.runOnUiThread {
            EasyFloat.with(context.applicationContext)
                .setLayout(this)
                .setDragEnable(true)
                .setSidePattern(SidePattern.AUTO_SIDE)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setTag(TAG)
                .registerCallback {
                    createResult { isCreate, _, _ ->
                        if (isCreate) {
                            MultiAppFloatWindowManage.addTag(TAG)
                        }
                    }
                    show {
                        MultiAppFloatWindowManage.addTag(TAG)
                    }
                    dismiss {
                        MultiAppFloatWindowManage.removeTag(TAG)
                    }
                }.show()
        }
    }

    companion object {
        const val TAG = "SandBoxConfirmLoginDialog"
        fun dismiss() {
            // The isShow check makes dismiss do nothing when this tag's window is not showing.
            if (EasyFloat.isShow(TAG)) {
                EasyFloat.dismiss(TAG)
            }
        }
    }


}
