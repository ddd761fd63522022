/*
 * Wraps a styled Dialog that shows a loading message. The init block builds the dialog and the
 * message view during construction, so both lateinit fields are set before any method runs. show
 * sizes the window and centers it, while dismiss and isShow work on the same dialog.
 */
package com.calmevel.common.view

import resources.LayoutIds
import com.ddxf.c.zhzx.R.style as StyleIds
import com.ddxf.c.zhzx.R.id as ViewIds
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

class LoadingView(
    private val mContext: Context,
    private var msg: String? = "正在加载...",
    private var isOutside: Boolean = false,
    private var isBack: Boolean = true,

    ) {

    private lateinit var dialog: Dialog
    private lateinit var msgView: TextView

    init {
        createLoadingView()
    }

    private fun createLoadingView() {
        val view = View.inflate(mContext, LayoutIds.loadingLayout, null)
        msgView = view.findViewById(ViewIds.msgView)
        msgView.text = msg
        dialog = Dialog(mContext, StyleIds.loadingDialog)
        // isBack lets the back key cancel the dialog, and isOutside lets a touch outside the
        // window cancel it.
        dialog.setCancelable(isBack)
        dialog.setCanceledOnTouchOutside(isOutside)
        dialog.setContentView(
            view,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Returns this so calls can be chained, for example setMsg(text).show().
     */
    fun setMsg(text: String?): LoadingView {
        msgView.text = text
        return this
    }

    fun dismiss() {
        // The guard makes dismiss do nothing when the dialog is already hidden.
        if (dialog.isShowing)
            dialog.dismiss()
    }

    fun isShow(): Boolean {
        return dialog.isShowing
    }

    fun show(): Dialog {
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.attributes = lp
        dialog.show()
        return dialog
    }
}
