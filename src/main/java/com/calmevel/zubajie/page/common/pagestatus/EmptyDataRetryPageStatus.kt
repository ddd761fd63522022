/*
 * Empty-data page state: status id 4, the empty-retry layout with retryBtn as its retry control.
 */
package com.calmevel.zubajie.page.common.pagestatus

import android.widget.TextView
import com.ddxf.c.zhzx.R
import com.vallario.base.status.BasePageStatus

class EmptyDataRetryPageStatus : BasePageStatus() {
    override fun getRetryButtonId(): Int {
        return R.id.retryBtn
    }

    override fun getPageStatusId(): Int {
        return 4
    }

    override fun getLayoutResId(): Int {
        return R.layout.mult_state_empty_retry
    }

    override fun initData() {

    }

    override fun updateTips(tips: String?) {
        // Passes tips unchanged, so null is set directly rather than replaced with an empty
        // string.
        findViewById<TextView>(R.id.tv_empty_msg)?.text = tips
    }
}
