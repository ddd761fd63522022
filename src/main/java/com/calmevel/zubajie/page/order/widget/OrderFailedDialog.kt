/*
 * Centered dialog for a failed order. On creation it logs a display event, loads the icon and
 * shows each text view only when its string is non-empty. It has two exits: the refund button,
 * which opens refundRoute, and the commit button. Each exit logs its own behavior event, dismisses
 * and then sends the same three signals: refresh the account detail, close the confirm-order
 * screen, and post AccountDetailActivity.REFRESH_CODE. Touching outside does not close it, and it
 * has no shadow background.
 */
package com.calmevel.zubajie.page.order.widget

import popup.PopupFactory
import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.ddxf.c.zhzx.R
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.AppBus
import com.calmevel.zubajie.databinding.DialogOrderFailedBinding
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.crepo.CommonRepo
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.lxj.xpopup.core.CenterPopupView

class OrderFailedDialog(
    context: Context,
    var icon: String,
    var title: String,
    var content: String,
    var remark: String,
    var refundTitle: String,
    var refundRoute: String,
) : CenterPopupView(context) {

    private val viewBinding by lazy { DialogOrderFailedBinding.bind(popupImplView) }
    private val mCommonRepo by lazy { CommonRepo() }
    override fun onCreate() {
        super.onCreate()

        mCommonRepo.userBehaviorV3("orderFail", "", CommonRepo.BehaviorType.显示退款弹窗)

        Glide.with(viewBinding.imgIcon).load(icon).into(viewBinding.imgIcon)


        // An empty string sets the view to GONE, so it takes no space and the layout closes up
        // around it.
        if (title.isEmpty()) {
            viewBinding.tvTitle.visibility = View.GONE
        } else {
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.tvTitle.text = title
        }

        if (content.isEmpty()) {
            viewBinding.tvContent.visibility = View.GONE
        } else {
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.tvContent.text = content
        }

        if (remark.isEmpty()) {
            viewBinding.tvRemark.visibility = View.GONE
        } else {
            viewBinding.tvRemark.visibility = View.VISIBLE
            viewBinding.tvRemark.text = remark
        }

        // The refund button gets a click listener only in the non-empty branch, so a hidden button
        // does nothing.
        if (refundTitle.isEmpty()) {
            viewBinding.tvRefund.visibility = View.GONE
        } else {
            viewBinding.tvRefund.visibility = View.VISIBLE
            viewBinding.tvRefund.text = refundTitle
            viewBinding.tvRefund.setOnClickListener {
                mCommonRepo.userBehaviorV3("orderFail", "", CommonRepo.BehaviorType.申请退款)
                // The route opens before the dialog dismisses and before the refresh signals go
                // out.
                RouterManage.executeRouter(context, refundRoute)
                dismiss()
                AppBus.refreshAccountDetailSubject.onNext(true)
                AppBus.closeConfirmOrderSubject.onNext(true)
                GlobalLiveData.refreshEvent.value = AccountDetailActivity.REFRESH_CODE

            }
        }

        // Same signals as the refund path, but it opens no route.
        viewBinding.tvCommit.setOnClickListener {
            mCommonRepo.userBehaviorV3("orderFail", "", CommonRepo.BehaviorType.租用其他账号)
            dismiss()
            AppBus.refreshAccountDetailSubject.onNext(true)
            AppBus.closeConfirmOrderSubject.onNext(true)
            GlobalLiveData.refreshEvent.value = AccountDetailActivity.REFRESH_CODE
        }


    }

    fun showDialog() {
        PopupFactory.Builder(context)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(false)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_failed
    }


}
