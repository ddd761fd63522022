/*
 * Chooses between account and app share content, giving each its own pager height and the share
 * info it carries.
 */
package com.calmevel.zubajie.page.share

import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.detail.bean.ShareInfoBean
import com.vallario.expand.getDp

sealed class ShareTypeSealed {
    fun scale() = 0.666666667f
    /**
     * Heights are in dp converted by getDp.
     */
    fun height() = when (this) {
        is AppShare -> 639.getDp()
        is AccountShare -> 576.getDp()
    }

    fun shareInfo() = when (this) {
        is AppShare -> shareInfo
        is AccountShare -> shareInfo.shareInfo
    }

    class AccountShare(val shareInfo: AccountDetailBean) : ShareTypeSealed()
    class AppShare(val shareInfo: ShareInfoBean, val type: String? = null) : ShareTypeSealed()
}
