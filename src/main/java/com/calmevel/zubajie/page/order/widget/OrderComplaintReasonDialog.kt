/*
 * Bottom sheet that lists complaint reasons grouped by type and reports a pick by changing the
 * beans' own selection flags. The adapter receives a new list holding the same bean objects as
 * mReasonTypes, so flags set here are seen both by the list rows and by any caller holding the
 * beans. A tap clears every flag, marks one reason, redraws and closes. Every way out, including
 * the three dismiss views, runs callBack only after the dismiss finishes.
 */
package com.calmevel.zubajie.page.order.widget

import popup.PopupFactory
import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.DialogOrderComplaintReasonBinding
import com.calmevel.zubajie.extension.safeGet
import com.calmevel.zubajie.page.order.adapter.ComplaintReasonAdapter
import com.calmevel.zubajie.page.order.bean.ComplaintBean
import com.lxj.xpopup.core.BottomPopupView

class OrderComplaintReasonDialog(
    context: Context,
    private var mReasonTypes: List<ComplaintBean>,
    private var callBack: () -> Unit,
) : BottomPopupView(context) {

    private val viewBinding by lazy { DialogOrderComplaintReasonBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        viewBinding.viewDismiss2.setOnClickListener {
           dismissWith {
               callBack()
           }
        }

        viewBinding.viewDismiss.setOnClickListener {
            dismissWith {
                callBack()
            }
        }

        viewBinding.imgDismiss.setOnClickListener {
            dismissWith {
                callBack()
            }
        }

        // The adapter field is created during construction, before onCreate runs, so it is ready
        // to attach here.
        viewBinding.rvReason.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mComplaintReasonAdapter
        }
    }

    /**
     * Touching outside does not close it. The instance is kept after dismiss, so it can be shown
     * again.
     */
    fun showDialog() {
        PopupFactory.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(false)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_complaint_reason
    }

    /**
     * The lambda gets the group index and the reason index within that group. For example, (1, 0)
     * leaves only the first reason of the second group selected. The callback passes no data, so a
     * caller learns the choice by reading the flags.
     */
    private val mComplaintReasonAdapter =
        ComplaintReasonAdapter(mReasonTypes.toMutableList()) {index, index2 ->
            mReasonTypes.forEach {
                it.complaintTypeList.orEmpty().forEach {
                    it.isSelected = false
                }
            }
            mReasonTypes.safeGet(index)?.complaintTypeList.safeGet(index2)?.isSelected = true
            notifyRv()
            dismissWith {
                callBack()
            }
        }

    /**
     * Redraws every row, because the previous selection may sit in any group.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyRv() {
        mComplaintReasonAdapter.notifyDataSetChanged()
    }
}
