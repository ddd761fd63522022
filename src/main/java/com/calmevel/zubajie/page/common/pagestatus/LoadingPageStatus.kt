/*
 * Loading page state: status id 1, the loading layout, and no retry button because its id is null.
 */
package com.calmevel.zubajie.page.common.pagestatus

import android.widget.TextView
import com.ddxf.c.zhzx.R
import com.vallario.base.status.BasePageStatus

class LoadingPageStatus : BasePageStatus() {
    override fun getRetryButtonId(): Int? {
        return null
    }

    override fun getPageStatusId(): Int {
        return 1
    }

    override fun getLayoutResId(): Int {
        return R.layout.mult_state_loading
    }

    override fun initData() {
    }

    override fun updateTips(tips: String?) {
        // Null tips become an empty string, clearing any earlier message.
        findViewById<TextView>(R.id.tv_loading_msg)?.text = tips ?: ""
    }

}
