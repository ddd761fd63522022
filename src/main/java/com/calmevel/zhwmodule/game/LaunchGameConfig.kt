package com.calmevel.zhwmodule.game

/** The order being launched: what the float windows and the screenshot flow read. */
class LaunchGameConfig {
    /**
     * These are nullable, but setParams and setAccountPassword store "" or 0 for missing values.
     */
    var orderId: String? = ""
    var zhbOrderId: String? = ""
    var packageName: String? = ""
    var gameAccount: String? = ""
    var gamePassword: String? = ""
    var model: Int? = 0
    var checkVpn: Int? = 0
    var qrPattern: String? = ""
}
