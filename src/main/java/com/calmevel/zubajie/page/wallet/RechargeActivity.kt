package com.calmevel.zubajie.page.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils

/**
 * The diamond recharge page: the balance and the goods on sale (WalletViewModel.getDiamondGoods);
 * tapping a good creates a recharge of its price with Alipay (walletPay). "desc", when given, is
 * shown above the goods (for example why the balance is short).
 */
class RechargeActivity : AppCompatActivity() {

    companion object {
        const val PAY_TYPE_ALI = 1
        const val PAY_TYPE_WX = 2
        const val PAY_DESC_ALI = "ali"
        const val PAT_DESC_WX = "wx"

        fun startActivity(context: Context, desc: String = "") {
            context.startActivity(Intent(context, RechargeActivity::class.java).putExtra("desc", desc))
        }
    }

    private lateinit var viewModel: WalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val balance = TextView(this)
        val desc = TextView(this).apply { text = intent.getStringExtra("desc") ?: "" }
        val goods = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(this).apply { text = "钻石充值" })
        content.addView(balance)
        content.addView(desc)
        content.addView(goods)
        setContentView(ScrollView(this).apply { addView(content) })

        viewModel.mDiamondGoodsLD.observe(this) { response ->
            val bean = response?.data
            balance.text = "余额：${bean?.balance ?: "0"}"
            goods.removeAllViews()
            bean?.goods.orEmpty().forEach { good ->
                goods.addView(Button(this).apply {
                    text = "${good.goodsName ?: good.goodsNum ?: ""}  ¥${good.money ?: "0"}"
                    setOnClickListener { viewModel.walletPay(PAY_TYPE_ALI, good.money?.toFloatOrNull() ?: 0f) }
                })
            }
        }
        viewModel.mAliPayLD.observe(this) { ToastUtils.showShort("订单已创建，等待支付") }
        viewModel.mWxPayLD.observe(this) { ToastUtils.showShort("订单已创建，等待支付") }
        viewModel.mPayFailedLD.observe(this) { ToastUtils.showShort(it?.message ?: "支付失败") }
        viewModel.getDiamondGoods(1)
    }
}
