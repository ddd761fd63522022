/*
 * Shows a bottom sheet for paying to open a VIP membership. The static entry point first fetches
 * the payment options for a membership config and opens the dialog with them. onCreate binds the
 * views, shows the price and the diamond-deduction row, and fills the payment list through
 * loadPayType, which runs again whenever the switch toggles. Pressing pay works out a payment code
 * from the checked row, the switch and the fetched data. openVip then posts that code, and the
 * response either finishes at once or hands off to Alipay or WeChat through RechargePayManager.
 */
package com.calmevel.zubajie.page.home.widget

import popup.PopupFactory
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.expand.toTwoPrice
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.home.adapter.OpenVipPayTypeAdapter
import com.calmevel.zubajie.page.order.bean.PaySuccessEvent
import com.calmevel.zubajie.page.user.bean.OpenVipPayResultBean
import com.calmevel.zubajie.page.user.bean.OpenVipPayType
import com.calmevel.zubajie.page.user.bean.OpenVipPayTypeBean
import com.calmevel.zubajie.page.user.widget.PriceRmbGemView
import com.calmevel.zubajie.page.wallet.RechargePayManager
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.safeGet
import com.vallario.network.request.ApiRequest
import com.vallario.widget.button.AppButton
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OpenVipPayDialog(
    context: Context,
    val data: OpenVipPayTypeBean
) : BottomPopupView(context), View.OnClickListener, CompoundButton.OnCheckedChangeListener  {

    private var closeBtn: ImageView? = null
    private var money: PriceRmbGemView? = null
    private var deductionLayout: LinearLayout? = null
    private var switchBtn: SwitchCompat? = null
    private var recyclerView: RecyclerView? = null
    private var payBtn: AppButton? = null
    private var deductionPriceView: TextView? = null
    private var deductionDesc: TextView? = null
    /**
     * -1 means nothing has been chosen yet, and loadPayType then checks the first row and sets
     * this to 0. Row clicks overwrite it.
     */
    private var selectPosition = -1
    private var currentWxPayType = 0

    companion object {
        @JvmStatic
        fun showDialog(context: Context, memberConfigId: Long) {
            // When the user is not logged in, this returns silently and sends no request.
            if (!UserManager.isLogin()) return
            (ApiRequest.safeApiRequest<OpenVipPayTypeBean> {
                setApi {
                    ApiRequest.getDefaultApiService(MainApiService::class.java).openVipPayType(memberConfigId)
                }

                onSuccess {
                    // The config id is written onto the fetched bean so that openVip can send it
                    // later.
                    it.memberConfigId = memberConfigId
                    PopupFactory.Builder(context)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(false)
                        .hasShadowBg(true)
                        .isDestroyOnDismiss(false)
                        .asCustom(OpenVipPayDialog(context, it))
                        .show()
                }


            })

        }
    }


    override fun onCreate() {
        super.onCreate()
        closeBtn = findViewById(R.id.closeBtn)
        money = findViewById(R.id.money)
        deductionLayout = findViewById(R.id.deductionLayout)
        deductionDesc = findViewById(R.id.deductionDesc)
        switchBtn = findViewById(R.id.switchBtn)
        recyclerView = findViewById(R.id.recyclerView)
        deductionPriceView = findViewById(R.id.deductionPrice)
        payBtn = findViewById(R.id.payBtn)
        closeBtn?.setOnClickListener(this)
        payBtn?.setOnClickListener(this)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        money?.config((data.realPrice?.toString() ?: "0.0").toTwoPrice())
        switchBtn?.setOnCheckedChangeListener(this)
        // Rows of type -1 are ignored. For any other row, every other row is unchecked first, so a
        // click on a disabled row still clears the others. An enabled row then toggles, so
        // clicking the checked row leaves none checked while selectPosition still points at it.
        // The "updateCheck" payload asks for a partial rebind.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            item as OpenVipPayType
            if (item.type == -1) return@setOnItemClickListener
            adapter.data.forEachIndexed { index, any ->
                any as OpenVipPayType
                if (index != position) {
                    any.isCheck = false
                    adapter.notifyItemChanged(index, "updateCheck")
                }
            }
            if (item.isDisable) return@setOnItemClickListener
            item.isCheck = !item.isCheck

            selectPosition = position
            adapter.notifyItemChanged(position, "updateCheck")
        }

        // When data.isFullDeduction() is true this shows realPrice; otherwise it shows the diamond
        // balance. For example, a balance of 3.5 that does not fully cover the price gives
        // "-¥3.5".
        deductionPriceView?.text = "-¥${if(data.isFullDeduction()) data.realPrice else data.diamondBalance}"
        deductionLayout?.visibility = if((data.diamondBalance ?: 0f) > 0f) View.VISIBLE else View.GONE
        // A null balance counts as 0. The listener is already attached, so turning the switch on
        // here triggers onCheckedChanged, and loadPayType runs once more besides the call below.
        switchBtn?.isChecked = (data.diamondBalance ?: 0f) > 0f

        loadPayType()
    }

    private val adapter by lazy {
        OpenVipPayTypeAdapter()
    }

    private fun loadPayType() {
        // Each call builds a new list: code 1 becomes a WeChat row, code 2 an Alipay row, and
        // other codes are skipped. A null paymentType gives an empty list.
        val list = mutableListOf<OpenVipPayType>()
        data.paymentType?.forEach {
            when (it.toInt()) {
                1 -> list.add(OpenVipPayType(it.toInt(), R.drawable.ic_small_wx_pay, "微信", "", isCheck = false, isDisable = false))
                2 -> list.add(OpenVipPayType(it.toInt(), R.drawable.ic_ali_pay, "支付宝", "", isCheck = false, isDisable = false))
            }

            // This check runs once per code, inside the loop. With codes [1,2] on first load, the
            // first pass adds WeChat, checks it and sets selectPosition to 0; the second pass
            // re-checks index 0. If the first code is skipped, selectPosition still becomes 0 with
            // no row checked at that point.
            if (selectPosition == -1) {
                list.safeGet(0)?.let { type ->
                    type.isCheck = true
                }
                selectPosition = 0
            } else {
                list.safeGet(selectPosition)?.apply {
                    isCheck = true
                }
            }
        }

        // setList replaces the adapter data, dropping earlier check states. New rows are never
        // disabled, so isAllDisable in onClick is true only for an empty list.
        adapter.setList(list)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_vip_pay
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // INVISIBLE keeps the label's space in the layout.
        deductionPriceView?.visibility = if(isChecked) View.VISIBLE else View.INVISIBLE
        loadPayType()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeBtn -> dismiss()
            R.id.payBtn -> {
                val filterItem = adapter.data.filter {
                    it.isDisable
                }

                // An empty list makes this true (0 == 0), so paying can proceed with no row
                // chosen.
                val isAllDisable = filterItem.size == adapter.data.size

                val payItem = adapter.data.filter {
                    it.isCheck
                }.let { it.safeGet(0) }

                if (!isAllDisable && payItem == null) {
                    ToastUtils.showShort("请选择一种支付方式")
                    return
                }

                // Code 20 is sent when no row is checked and all rows are disabled, or when full
                // deduction applies with the switch on, whatever row is checked. A WeChat row
                // sends data.currentWxPayType instead of 1; any other row sends its own type, such
                // as 2.
                if (payItem == null) {
                    openVip(20)
                } else if (data.isFullDeduction() && switchBtn?.isChecked == true) {
                    openVip(20)
                } else if (payItem.type == 1) {
                    currentWxPayType = data.currentWxPayType
                    openVip(data.currentWxPayType)
                } else {
                    openVip(payItem.type)
                }
            }
        }
    }


    /**
     * This is created when the dialog is constructed and reused for every openVip call.
     */
    val apiService: MainApiService = ApiRequest.getDefaultApiService(MainApiService::class.java)

    private fun openVip(payType: Int) {
        val params = JsonObject().apply {
            addProperty("memberConfigId", data.memberConfigId)
            addProperty("paymentType", payType)
            addProperty("deductionDiamond", switchBtn?.isChecked)
        }
        ApiRequest.safeApiRequest<OpenVipPayResultBean> {
            setApi { apiService.openVip(params) }

            onSuccess {
                // Statuses 0 and 3 both count as finished at once, with no third-party payment.
                if (it.paymentStatus == 0) {
                    paySucceed()
                } else if (it.paymentStatus == 3) {
                    paySucceed()
                } else {
                    // The two checks are independent, so both payments would launch if both
                    // parameters were present. Only Alipay gets a failure callback. A null
                    // payParam does nothing and leaves the dialog open.
                    it.payParam?.let { payParam ->
                        if (!TextUtils.isEmpty(payParam.aliPay)) {
                            RechargePayManager.shared.openAliPay(RechargePayManager.PayEntry.VIP, payParam.aliPay , {
                             paySucceed()
                            }, {
                                payFailure()
                            })
                        }
                        if (payParam.wxPay != null) {
                            RechargePayManager.shared.openWxPay(RechargePayManager.PayEntry.VIP, payParam.wxPay) {
                                paySucceed()
                            }
                        }
                    }

                }
            }

            // Request failures are ignored and the dialog stays open.
            onFailed { msg, code ->

            }
        }
    }

    private fun paySucceed() {
        // Running on the UI thread lets the toast and dismiss happen on the main thread whichever
        // thread reports success. The PaySuccessEvent goes to subscribers of the default EventBus.
        ThreadUtils.runOnUiThread {
            ToastUtils.showShort("支付成功")
            EventBus.getDefault().post(PaySuccessEvent())
            dismiss()
        }

    }

    private fun payFailure() {
        // Unlike success, failure posts no event and only shows a toast and closes.
        ThreadUtils.runOnUiThread {
            ToastUtils.showShort("支付失败")
            dismiss()
        }


    }

}
