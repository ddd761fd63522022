/*
 * Bottom popup that shows the order amount, the account balance and a total built from the two. It
 * offers Alipay and WeChat rows according to detailBean.payTypeList and hands the chosen pay type
 * and the displayed total to payClick. The last chosen method is saved under "recharge_type" with
 * SPStaticUtils, so a later opening preselects WeChat when that was the last choice. showDialog
 * builds the popup with back press, outside touch and drag disabled. onCreate then fills the views
 * from the layout named by getImplLayoutId.
 */
package com.calmevel.zubajie.page.order.widget

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.DialogPaymentBinding
import com.calmevel.zubajie.extension.subtract
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.order.bean.ConfirmOrderBean
import com.calmevel.zubajie.page.wallet.RechargeActivity
import com.lxj.xpopup.core.BottomPopupView
import popup.PopupFactory
import app.spantext.FastClickGuard as FastClickUtil

class PaymentDialog(
    context: Context,
    val detailBean: AccountDetailBean?,
    var orderBean: ConfirmOrderBean,
    var payClick: (payType: Int, price: Float) -> Unit
) : BottomPopupView(context) {

    /**
     * -1 means no method is selected, and the confirm button refuses to pay while it stays -1.
     */
    private var mCurrentPayType: Int = -1

    /**
     * Binds to the popup's inflated dialog_payment view, so it may only be touched from onCreate
     * onward.
     */
    private val viewBinding: DialogPaymentBinding by lazy {
        DialogPaymentBinding.bind(getPopupImplView())
    }

    /**
     * Set to 1 when Alipay is preselected and 2 when WeChat is, and left at 0 when neither is
     * preselected.
     */
    private var currentSelect = 0

    override fun onCreate() {
        super.onCreate()

        viewBinding.tvRealFee.text = String.format("订单金额￥" + "${orderBean.realFee}")
        viewBinding.tvBalance.text = String.format("账户余额￥" + "${orderBean.balance}")
        // Configured with subtract(realFee, balance), both passed as strings. The price read back
        // at confirm time comes from this config.
        viewBinding.tvTotalPrice.config(
            subtract(
                orderBean.realFee.toString(),
                orderBean.balance.toString()
            )
        )

        // A null detailBean or payTypeList hides both rows. When Alipay is offered it becomes the
        // default selection.
        if ((detailBean?.payTypeList ?: emptyList<String>()).contains("ali")) {
            viewBinding.llAlipayContent.visibility = View.VISIBLE
            mCurrentPayType = RechargeActivity.PAY_TYPE_ALI
            viewBinding.imgAlipaySelect.setImageResource(R.drawable.ic_select)
            viewBinding.imgWxPaySelect.setImageResource(R.drawable.ic_select_un)
            currentSelect = 1
        } else {
            viewBinding.llAlipayContent.visibility = View.GONE
        }

        if ((detailBean?.payTypeList ?: emptyList<String>()).contains("wx")) {
            viewBinding.llWxPayContent.visibility = View.VISIBLE
            // WeChat replaces the Alipay default only when the saved preference equals
            // PAT_DESC_WX. With nothing saved, PAY_DESC_ALI is returned. So if only WeChat is
            // offered and it was not the last choice, mCurrentPayType stays -1 until the user taps
            // a row.
            if (SPStaticUtils.getString(
                    "recharge_type", RechargeActivity.PAY_DESC_ALI
                ) == RechargeActivity.PAT_DESC_WX
            ) {
                // Falls back to pay type 8 when detailBean has no currentWxPayType.
                mCurrentPayType = detailBean?.currentWxPayType ?: 8
                viewBinding.imgAlipaySelect.setImageResource(R.drawable.ic_select_un)
                viewBinding.imgWxPaySelect.setImageResource(R.drawable.ic_select)
                currentSelect = 2
            }
        } else {
            viewBinding.llWxPayContent.visibility = View.GONE
        }

        viewBinding.llAlipayContent.setOnClickListener {
            mCurrentPayType = RechargeActivity.PAY_TYPE_ALI
            viewBinding.imgAlipaySelect.setImageResource(R.drawable.ic_select)
            viewBinding.imgWxPaySelect.setImageResource(R.drawable.ic_select_un)
            // Saving the tap here makes this method the default the next time the dialog is
            // created.
            SPStaticUtils.put(
                "recharge_type",
                RechargeActivity.PAY_DESC_ALI
            )
        }
        viewBinding.llWxPayContent.setOnClickListener {
            mCurrentPayType = detailBean?.currentWxPayType ?: 8
            viewBinding.imgAlipaySelect.setImageResource(R.drawable.ic_select_un)
            viewBinding.imgWxPaySelect.setImageResource(R.drawable.ic_select)
            SPStaticUtils.put("recharge_type", RechargeActivity.PAT_DESC_WX)
        }


        viewBinding.rlConfirmPay.setOnClickListener {
            if (mCurrentPayType == -1) {
                ToastUtils.showShort("请选择一种支付方式")
                return@setOnClickListener
            }
            // Sends the price held by tvTotalPrice, not realFee, together with the selected type.
            payClick.invoke(mCurrentPayType, viewBinding.tvTotalPrice.price)
        }

        viewBinding.imgDismiss.setOnClickListener {
            dismiss()
        }


    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_payment
    }

    fun showDialog() {
        // Returns without showing anything when isFastClick reports true.
        if (FastClickUtil.isFastClick()) return
        PopupFactory.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(this).show()
    }
}
