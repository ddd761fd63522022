/*
 * Collects the web page addresses the app opens, as strings on a singleton. Query values are built
 * once, when the object is first accessed, so each t timestamp and channel stays fixed for the
 * rest of the process unless a field is reassigned. Fields without a query string carry no
 * timestamp, channel or appType.
 */
package com.calmevel.zubajie

import com.calmevel.common.utils.ChannelUtils

object H5Address {
    /**
     * ChannelUtils.getChannel() runs during object initialization, so the channel it returns at
     * that moment is the one built into this URL and PRIVACY_URL.
     */
    var AGREEMENT_URL: String =
        "https://static.h5-host.example/web/explain/agreement.html?t=${System.currentTimeMillis()}&channel=${ChannelUtils.getChannel()}&appType=7"
    var PRIVACY_URL: String =
        "https://static.h5-host.example/web/explain/privacy.html?t=${System.currentTimeMillis()}&channel=${ChannelUtils.getChannel()}&appType=7"
    var RENT_AGREEMENT_URL: String =
        "https://static.h5-host.example/web/explain/serviceNotice.html?t=${System.currentTimeMillis()}&appType=7"
    var THIRD_PARTY_COLLECT_LIST: String =
        "https://static.h5-host.example/web/explain/third_parties_share_list.html?t=${System.currentTimeMillis()}&appType=7"
    var ACCOUNT_CANCEL: String =
        "https://static.h5-host.example/web/explain/accountCancellation.html?t=${System.currentTimeMillis()}&appType=7"
    /**
     * Unlike the other fields this is a val and cannot be replaced at runtime, yet its timestamp
     * still comes from initialization time.
     */
    val RECHARGE_ERROR: String =
        "https://api.help-host.example/web/quGame/QAdetail?appType=7&type=zhcz_q1&title=充值没到账&t=${System.currentTimeMillis()}"// 充值到账有问题的帮助链接
    var USER_INFO_COLLECT_LIST: String =
        "https://api.h5-host.example/web/user/userInfoCollectionList"
    var PERSONALIZED_RECOMMENDATIONS_URL: String =
        "https://api.h5-host.example/rentgame/recInfo/index"
    var ABOUT_US: String = "https://api.h5-host.example/web/about"
    var REFUND_DETAIL: String = "https://api.h5-host.example/web/topUpRefund/detail"
    var GAME_MERCHANT: String = "https://api.h5-host.example/web/share/gameMerchant"
    var OPEN_VIP: String = "https://api.h5-host.example/web/vip/rentVip"
    var HELP_CENTER: String = "https://api.h5-host.example/web/helpCenter"
    var VIP_PROTOCOL: String = "https://api.h5-host.example/web/vip/vipProtocol"
    var FEED_BACK: String = "https://api.h5-host.example/web/user/feedback"
    var NO_ICON_GUIDE: String = "https://api.h5-host.example/rentgame/rentGuide"
    var LAUNCH_GAME_GUIDE: String = "https://api.h5-host.example/web/quGame/ScanLoginGuide"


}
