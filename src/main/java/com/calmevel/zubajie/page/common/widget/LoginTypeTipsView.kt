package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vallario.expand.getDp

/**
 * The "how to log in to the game" tips of an order: one title and a description for the way the
 * account is used (cloud game, sandbox, scanning a QR code, typing the account and password); for
 * the last one the account and password set with [setAccountData] are shown.
 */
class LoginTypeTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        textSize = 15f
        setTextColor(Color.BLACK)
    }

    private val descView = TextView(context).apply {
        textSize = 13f
        setTextColor(Color.parseColor("#80171B1F"))
    }

    private val accountView = TextView(context).apply {
        textSize = 13f
        setTextColor(Color.BLACK)
        visibility = View.GONE
    }

    private var accountNo: String? = null
    private var password: String? = null

    init {
        orientation = VERTICAL
        setPadding(12.getDp(), 12.getDp(), 12.getDp(), 12.getDp())
        addView(titleView)
        addView(descView)
        addView(accountView)
    }

    /**
     * Each mode replaces both title and description. The account line is hidden unless
     * showAccount, but its text is kept.
     */
    private fun show(title: String, desc: String, showAccount: Boolean = false) {
        titleView.text = title
        descView.text = desc
        accountView.visibility = if (showAccount) View.VISIBLE else View.GONE
    }

    fun showCloudGameOrderDetail() {
        show("云游戏上号", "无需下载游戏，点击「启动游戏」即可在云端开始游戏")
    }

    /** [inDetail]: shown on the account detail page (before renting) rather than on the order. */
    fun showSandboxGame(inDetail: Boolean) {
        // inDetail picks the wording for before renting; otherwise it describes the 「启动游戏」 button
        // on the order.
        show("本机上号", if (inDetail) "租号后在本机的安全环境中一键登录游戏" else "点击「启动游戏」，在本机的安全环境中一键登录游戏")
    }

    fun showScanQrGame(inDetail: Boolean) {
        // Same inDetail choice as showSandboxGame.
        show("扫码上号", if (inDetail) "租号后使用游戏登录页的二维码扫码上号" else "打开游戏登录页的二维码，点击「扫码上号」完成登录")
    }

    fun setAccountData(accountNo: String?, password: String?) {
        this.accountNo = accountNo
        this.password = password
        // Null values show as empty after the label. This can be called before or after
        // showInputAccountGame, because only visibility depends on the mode.
        accountView.text = "账号：${accountNo ?: ""}\n密码：${password ?: ""}"
    }

    /**
     * This is the only mode that shows the account and password line.
     */
    fun showInputAccountGame() {
        show("账号密码上号", "在游戏登录页输入下面的账号和密码登录", showAccount = true)
    }
}
