/*
 * Supplies a loading-dialog model that can't be dismissed by an outside touch or by cancel,
 * inflates view_loading_widget, and writes the given message into its loadingMsg text view.
 */
package com.calmevel.zubajie.base

import android.view.View
import android.widget.TextView
import com.ddxf.c.zhzx.R
import com.vallario.base.imp.BaseLoadingModel

class ActivityLoadingImp : BaseLoadingModel {

    override fun isTouchOutsideDismiss(): Boolean {
        return false
    }

    override fun isCancelableDismiss(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_loading_widget
    }

    override fun updateUIData(contentView: View?, msg: String) {
        // If the content view is null or has no loadingMsg view, the message is silently dropped.
        val loadingMsg = contentView?.findViewById<TextView>(R.id.loadingMsg)
        loadingMsg?.text = msg
    }

}
