/*
 * Network-error page state: status id 2, its own error layout with retryBtn as the retry control,
 * and tips written into tv_error_msg.
 */
package com.calmevel.zubajie.page.common.pagestatus

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.ddxf.c.zhzx.R
import com.vallario.base.status.BasePageStatus

class NetworkErrorRetryPageStatus : BasePageStatus() {

    override fun getPageStatusId(): Int {
        return 2
    }

    override fun getRetryButtonId(): Int {
        return R.id.retryBtn
    }

    override fun getLayoutResId(): Int {
        return R.layout.mult_network_state_error_retry
    }

    override fun initData() {
    }

    override fun updateTips(tips: String?) {
        // Null tips become an empty string; the message view is then logged for debugging.
        findViewById<TextView>(R.id.tv_error_msg)?.text = tips ?: ""
        LogUtils.d(findViewById<View>(R.id.tv_error_msg).toString())
    }

}
