/*
 * Shows an AppImageDialog with a fixed title, body text from a string resource, two remote images
 * and two button labels, and runs callback whenever the dialog calls its trailing lambda.
 */
package com.calmevel.zhwmodule.extension

import android.content.Context
import com.calmevel.common.dialog.AppImageDialog
import com.ddxf.c.zhzx.R.string as StringResIds
fun Context.showHealthSystem(callback: () -> Unit) {
    val list = arrayListOf(
        "https://static.example/static/user/health_system/ic_health_system_1.webp",
        "https://static.example/static/user/health_system/ic_health_system_2.webp"
    )
    AppImageDialog(this,
        "健康系统提示",
        this.getString(StringResIds.healthSystemContent),
        list,
        "我已知晓","取消投诉") {
        callback()
    }.showDialog()
}
