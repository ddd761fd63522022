package com.calmevel.zubajie.page.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calmevel.zubajie.page.user.bean.GemIncomeType
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The gem (diamond) bill of the current month: one row per movement, from UserCenterViewModel.getGemWalletBill. */
class WalletDetailActivity : AppCompatActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WalletDetailActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(this).apply { text = "钻石明细" })
        setContentView(ScrollView(this).apply { addView(list) })
        viewModel.userGemWalletBillLD.observe(this) { response ->
            while (list.childCount > 1) list.removeViewAt(1)
            val rows = response?.data
            if (rows.isNullOrEmpty()) {
                list.addView(TextView(this).apply { text = "暂无明细" })
            } else rows.forEach { row ->
                list.addView(TextView(this).apply {
                    text = "${row.title ?: row.remark ?: ""}  ${row.diamondNum ?: row.money ?: ""}  ${row.dateDes ?: ""}"
                })
            }
        }
        val month = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())
        viewModel.getGemWalletBill(month, GemIncomeType.ALL, 0, 20)
    }
}
