package com.calmevel.zubajie.page.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityRechargeBinding
import com.calmevel.zubajie.page.wallet.bean.DiamondGoodsVo
import com.calmevel.zubajie.page.wallet.bean.PayBean
import com.calmevel.zubajie.page.wallet.bean.PayTypeBean
import com.calmevel.zubajie.page.wallet.bean.RefreshWalletEvent
import com.calmevel.zubajie.page.wallet.widget.RechargeCustomMoneyInput
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import org.greenrobot.eventbus.EventBus

/**
 * The diamond recharge page: the balance, the goods on sale or a custom amount, and the pay type
 * (Alipay or WeChat, the last one used first). Paying creates a recharge (walletPay) and hands it
 * to the pay SDK through RechargePayManager; a paid recharge shows RechargeResultActivity and tells
 * the wallet screens to refresh (RefreshWalletEvent). "desc", when given, says why (e.g. the
 * balance an order still needs).
 */
class RechargeActivity : BaseActivity() {

    companion object {
        /**
         * The PAY_TYPE_* values are sent to walletPay; the PAY_DESC_* values are what is stored
         * under "recharge_type".
         */
        const val PAY_TYPE_ALI = 1
        const val PAY_TYPE_WX = 2
        const val PAY_DESC_ALI = "ali"
        const val PAT_DESC_WX = "wx"

        /**
         * An empty desc hides the description line.
         */
        fun startActivity(context: Context, desc: String = "") {
            context.startActivity(Intent(context, RechargeActivity::class.java).putExtra("desc", desc))
        }
    }

    private val binding by lazy { ActivityRechargeBinding.inflate(layoutInflater) }
    private val mWalletViewModel by lazy { ViewModelProvider(this)[WalletViewModel::class.java] }

    private val mGoodsAdapter = object : BaseQuickAdapter<DiamondGoodsVo, BaseViewHolder>(R.layout.itemview_gem_select_list) {
        override fun convert(holder: BaseViewHolder, item: DiamondGoodsVo) {
            // Without a name the row shows the diamond count, e.g. 60 gives "60钻石".
            holder.setText(R.id.tvGoodsName, item.goodsName ?: "${item.goodsNum ?: ""}钻石")
            holder.setText(R.id.tvGoodsMoney, "¥${item.money ?: "0"}")
            holder.itemView.isSelected = item.isSelected
        }
    }

    /**
     * Alipay first, WeChat second; which one is selected is set in initUi.
     */
    private val mPayTypes = mutableListOf(
        PayTypeBean(PAY_DESC_ALI, PAY_TYPE_ALI),
        PayTypeBean(PAT_DESC_WX, PAY_TYPE_WX),
    )

    private val mPayTypeAdapter = object : BaseQuickAdapter<PayTypeBean, BaseViewHolder>(R.layout.itemview_recharge_type, mPayTypes) {
        override fun convert(holder: BaseViewHolder, item: PayTypeBean) {
            holder.setText(R.id.tvPayType, if (item.type == PAY_TYPE_ALI) "支付宝支付" else "微信支付")
            holder.setImageResource(R.id.imgSelect, if (item.isSelected) R.drawable.ic_select else R.drawable.ic_select_un)
        }
    }

    /** The amount to pay: the chosen good's money or the custom amount. */
    private var mMoney = ""

    override fun getViewBinding(): ViewBinding = binding

    override fun initialize() {
        initUi()
        initVm()
        mWalletViewModel.getDiamondGoods(1)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initUi() {
        binding.run {
            val desc = intent?.getStringExtra("desc") ?: ""
            tvDesc.text = desc
            tvDesc.visibility = if (desc.isEmpty()) View.GONE else View.VISIBLE
            navComponent.setRightClickListener { RechargeRecordActivity.startActivity(this@RechargeActivity) }
            rvGoods.layoutManager = LinearLayoutManager(this@RechargeActivity)
            rvGoods.adapter = mGoodsAdapter
            mGoodsAdapter.setOnItemClickListener { _, _, position ->
                mGoodsAdapter.data.forEachIndexed { i, goods -> goods.isSelected = i == position }
                mGoodsAdapter.notifyDataSetChanged()
                mMoney = mGoodsAdapter.data[position].money ?: ""
                customInput.setText("")
                customInput.clearInputFocus()
            }
            customInput.setInputChangeListener(object : RechargeCustomMoneyInput.OnInputChangeListener {
                override fun onChange(value: String) {
                    if (value.isEmpty()) {
                        // Clearing the input keeps a selected good's amount; with no good selected
                        // nothing is chosen.
                        if (mGoodsAdapter.data.none { it.isSelected }) mMoney = ""
                        return
                    }
                    // A typed amount replaces any chosen good.
                    mGoodsAdapter.data.forEach { it.isSelected = false }
                    mGoodsAdapter.notifyDataSetChanged()
                    mMoney = value
                }
            })
            // The pay type used last time comes first, as on the order payment dialog.
            val last = if (SPStaticUtils.getString("recharge_type", PAY_DESC_ALI) == PAT_DESC_WX) PAY_TYPE_WX else PAY_TYPE_ALI
            // Exactly one pay type is selected from here on; nothing stored means Alipay.
            mPayTypes.forEach { it.isSelected = it.type == last }
            rvPayType.layoutManager = LinearLayoutManager(this@RechargeActivity)
            rvPayType.adapter = mPayTypeAdapter
            mPayTypeAdapter.setOnItemClickListener { _, _, position ->
                mPayTypes.forEachIndexed { i, type -> type.isSelected = i == position }
                // Stores typeDesc ("ali" or "wx"), the form read back above.
                SPStaticUtils.put("recharge_type", mPayTypes[position].typeDesc)
                mPayTypeAdapter.notifyDataSetChanged()
            }
            tvConfirm.setOnClickListener { pay() }
        }
    }

    private fun pay() {
        // An unreadable amount counts as 0 and is refused.
        val money = mMoney.toFloatOrNull() ?: 0f
        if (money <= 0f) {
            ToastUtils.showShort("请选择充值金额")
            return
        }
        // Recharging needs a verified real name; the server's route leads to it.
        if (mWalletViewModel.mDiamondGoodsLD.value?.data?.idCardAuth != 1) {
            // This is also reached before the goods answer arrives, since a null idCardAuth is not
            // 1.
            mWalletViewModel.jumpToRealName(this)
            return
        }
        // Dismissed by the Alipay, WeChat or failure observer.
        mLoadingPopDialog.showDialog()
        // Relies on exactly one selected pay type; first throws if none is.
        mWalletViewModel.walletPay(mPayTypes.first { it.isSelected }.type, money)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initVm() {
        mWalletViewModel.run {
            mDiamondGoodsLD.observe(this@RechargeActivity) { response ->
                val bean = response?.data ?: return@observe
                binding.tvBalance.text = "钻石余额：${bean.balance ?: "0"}"
                val goods = bean.goods.orEmpty().toMutableList()
                // The default good is chosen until the user picks another or types an amount; on a
                // reload the good of the current amount stays marked.
                if (mMoney.isEmpty()) goods.firstOrNull { it.isDefault == 1 }?.let { mMoney = it.money ?: "" }
                // Compared as numbers, so "30" and "30.00" mark the same good.
                goods.forEach { it.isSelected = it.money?.toFloatOrNull()?.equals(mMoney.toFloatOrNull()) == true }
                mGoodsAdapter.setList(goods)
            }
            mAliPayLD.observe(this@RechargeActivity) {
                mLoadingPopDialog.dismiss()
                val pay = it?.data ?: return@observe
                // No SDK payment string but a pay URL: the payment is finished in a web page
                // instead.
                if (pay.payment.isNullOrEmpty() && !pay.payUrl.isNullOrEmpty()) {
                    RechargeWebPayActivity.open(this@RechargeActivity, pay.payUrl)
                    return@observe
                }
                RechargePayManager.shared.openAliPay(
                    RechargePayManager.PayEntry.Recharge,
                    pay.payment,
                    onSuccess = { paid() },
                    onFailure = { msg -> ToastUtils.showShort(msg) })
            }
            mWxPayLD.observe(this@RechargeActivity) {
                mLoadingPopDialog.dismiss()
                val pay: PayBean = it?.data ?: return@observe
                RechargePayManager.shared.openWxPay(RechargePayManager.PayEntry.Recharge, pay) { paid() }
            }
            // A failed request only hides the loading dialog here.
            mPayFailedLD.observe(this@RechargeActivity) {
                mLoadingPopDialog.dismiss()
            }
        }
    }

    private fun paid() {
        EventBus.getDefault().post(RefreshWalletEvent())
        // The amount paid; null when mMoney cannot be parsed.
        RechargeResultActivity.start(this, mMoney.toFloatOrNull())
        // Reloads the balance; mMoney is not empty, so the default good is not picked again and
        // the paid good stays marked.
        mWalletViewModel.getDiamondGoods(1)
    }
}
