package com.calmevel.zubajie.page.user.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import com.calmevel.zubajie.router.RouteTo

/**
 * Account security: the bound phone, real name and QQ of the user (UserCenterViewModel.getBindInfo),
 * with the entry to bind a phone when none is bound.
 */
class AccountSecurityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val phone = TextView(this)
        val realName = TextView(this)
        val qq = TextView(this)
        val bind = Button(this).apply {
            text = "绑定手机号"
            setOnClickListener { RouteTo.userBindPhone(this@AccountSecurityActivity) }
        }
        content.addView(TextView(this).apply { text = "账号与安全" })
        listOf(phone, realName, qq, bind).forEach { content.addView(it) }
        setContentView(content)
        viewModel.mBindInfoLD.observe(this) { response ->
            val info = response?.data
            phone.text = "手机号：${info?.phone?.takeIf { it.isNotEmpty() } ?: "未绑定"}"
            realName.text = "实名认证：${if (info?.authStatus == 1) info.realName ?: "已认证" else "未认证"}"
            qq.text = "QQ：${info?.qqName?.takeIf { it.isNotEmpty() } ?: "未绑定"}"
            bind.visibility = if (info?.phone.isNullOrEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        ViewModelProvider(this).get(UserCenterViewModel::class.java).getBindInfo()
    }
}
