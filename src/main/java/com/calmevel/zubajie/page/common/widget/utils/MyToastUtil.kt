/*
 * Shows toasts with custom layouts: each method inflates a layout, writes the message into its
 * tv_desc TextView and passes that view to ToastUtils.
 */
package com.calmevel.zubajie.page.common.widget.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R

object MyToastUtil {


    fun showFailureToast(context: Context, content: String) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        val toastView = LayoutInflater.from(context).inflate(R.layout.view_failure_logo_layout, null)
        toastView.findViewById<TextView>(R.id.tv_desc).text = content
        ToastUtils.make().show(toastView)
    }

    fun showSuccessToast(context: Context, content: String) {
        val toastView = LayoutInflater.from(context).inflate(R.layout.view_correct_logo_layout, null)
        toastView.findViewById<TextView>(R.id.tv_desc).text = content
        ToastUtils.make().show(toastView)
    }

    fun showToast(context: Context, content: String) {
        // Uses the same failure layout as showFailureToast, so the two toasts look alike.
        val toastView = LayoutInflater.from(context).inflate(R.layout.view_failure_logo_layout, null)
        toastView.findViewById<TextView>(R.id.tv_desc).text = content
        ToastUtils.make().show(toastView)
    }
}
