/*
 * Serializable game-account order details, with a helper that builds a display title from the game
 * name, area type and server type.
 */
package com.calmevel.zubajie.page.user.bean

import android.text.TextUtils
import androidx.annotation.Keep
import com.calmevel.zubajie.page.detail.bean.Label
import java.io.Serializable

@Keep
data class OrderInfo(
    val accountAreaType: Int?,//区服 1-安卓,2-苹果
    val accountGameImg: String?,//游戏图像
    val accountRoleName: String?,//游戏角色名称
    val accountServerType: Int?,//游戏所在的服务器 1-QQ 2-微信
    val accountTitle: String?,//游戏账号名称
    val gameId: Int?,//游戏ID
    val gameName: String?,//游戏名称
    val orderNo: String?,//订单号
    val accountId: String?,//账号id

    val collectPicUrl: String,

    val labels: List<Label>?

) : Serializable {
    /**
     * 帐号区服
     */
    fun accountServerName(): String {
        var serverOf = ""
        var serverIn = ""
        // Codes other than 1 or 2 leave that part empty.
        when (accountAreaType) {
            1 -> serverIn = "安卓"
            2 -> serverIn = "iOS"
        }
        when (accountServerType) {
            1 -> serverOf = "QQ"
            2 -> serverOf = "微信"
        }
        // Both codes must be known, or only the game name is shown; area 1 with server 2 gives
        // "name - 安卓 - 微信 " with a trailing space, while area 3 gives just the name.
        return if (TextUtils.isEmpty(serverIn) || TextUtils.isEmpty(serverOf)) {
            //没有区服
            gameName ?: ""
        } else {
            //有区服
            "$gameName - $serverIn - $serverOf "
        }
    }
}
