/*
 * Web-load-error page state: status id 3, a separate web error layout that reuses the retryBtn and
 * tv_error_msg ids.
 */
package com.calmevel.zubajie.page.common.pagestatus

import android.widget.TextView
import com.ddxf.c.zhzx.R
import com.vallario.base.status.BasePageStatus

class WebLoadErrorRetryPageStatus : BasePageStatus() {
    override fun getRetryButtonId(): Int? {
        return R.id.retryBtn
    }

    override fun getPageStatusId(): Int {
        return 3
    }

    override fun getLayoutResId(): Int {
        return R.layout.mult_web_load_error_retry
    }

    override fun initData() {

    }

    override fun updateTips(tips: String?) {
        // Null tips become an empty string, clearing the previous message.
        findViewById<TextView>(R.id.tv_error_msg)?.text = tips ?: ""
    }
}
