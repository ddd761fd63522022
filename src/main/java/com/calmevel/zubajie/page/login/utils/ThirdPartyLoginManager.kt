package com.calmevel.zubajie.page.login.utils

import com.blankj.utilcode.util.ToastUtils

/**
 * Third-party (WeChat) account login and binding. The WeChat SDK is not part of this build (see
 * the README's stand-ins), so an authorisation request answers failure, as a WeChat without the
 * app installed would.
 */
object ThirdPartyLoginManager {

    /** Starts binding a WeChat account to the logged-in user; without the SDK it fails. */
    fun bindWx() {
        // Always fails: it shows the failure toast and starts nothing, so no login event follows.
        ToastUtils.showShort("微信授权失败，请稍后重试")
    }
}
