/*
 * Shows a centered confirm popup built from constructor arguments: a title with a default, an HTML
 * description aligned centered or left, and up to two buttons. onCreate binds the views, and
 * initData sets texts and visibility, hiding a button whose label is null or empty and collapsing
 * the spacer and button row to match. A button click dismisses the popup and then calls that
 * button's callback, while dismissCallback runs from onDismiss. showDialog passes the
 * outside-touch and back-press flags to PopupFactory.
 */
package com.calmevel.common.dialog

import popup.PopupFactory
import res.LayoutIds
import res.ViewIds

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.calmevel.common.utils.HtmlUtils as HtmlTextUtils
import com.lxj.xpopup.core.CenterPopupView
import com.vallario.widget.button.AppButton

class AppCenterDialog(
    context: Context,
    val title:String? = "",
    val desc:String? = "",
    val okBtnStr:String? = "确认",
    val cancelBtnStr:String? = "取消",
    val outTouchDismiss:Boolean = true,
    val outBackDismiss:Boolean = true,
    val descIsCenter:Boolean = true,
    val dismissCallback: (()->Unit?)? = null,
    val cancelBtnClick: (()->Unit?)? = null, //点击cancel
    val okBtnClick: (()->Unit?)? = null //点击ok
): CenterPopupView(context), View.OnClickListener{
    private lateinit var titleText:TextView
    private lateinit var contentText:TextView
    private lateinit var cancelBtn:AppButton
    private lateinit var okBtn: AppButton
    private lateinit var buttonLayout: LinearLayout
    private lateinit var btnSpace:View

    private fun initData(){
        // A null or empty title falls back to a fixed default title.
        titleText.text = if (!TextUtils.isEmpty(title)) title else "温馨提示"
        if (descIsCenter) {
            contentText.gravity = Gravity.CENTER
        } else {
            contentText.gravity = Gravity.LEFT
        }
        // A null description is passed as an empty string to the HTML helper.
        HtmlTextUtils.setHtmlText(desc?:"", contentText)
        okBtn.text = okBtnStr?:""
        cancelBtn.text = cancelBtnStr?:""
        okBtn.setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
        if (!TextUtils.isEmpty(cancelBtnStr)) {
            cancelBtn.visibility = View.VISIBLE
        } else {
            cancelBtn.visibility = View.GONE
        }
        okBtn.visibility = if (TextUtils.isEmpty(okBtnStr)) View.GONE else View.VISIBLE
        cancelBtn.visibility = if (TextUtils.isEmpty(cancelBtnStr)) View.GONE else View.VISIBLE

        // These flags are read back from the views just set, so the layout follows the labels. Two
        // labels show both buttons with the spacer. One label, e.g. cancelBtnStr = null, shows
        // only OK with no spacer. No labels hide the whole button row.
        val okVisibility = okBtn.visibility == View.VISIBLE
        val cancelVisibility = cancelBtn.visibility == View.VISIBLE
        btnSpace.visibility = if (okVisibility && cancelVisibility) View.VISIBLE else View.GONE
        buttonLayout.visibility = if (okVisibility || cancelVisibility) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when(v.id) {
            ViewIds.okBtn -> {
                // The popup is dismissed before the button's callback is invoked; the same order
                // holds for cancel.
                dismiss()
                okBtnClick?.invoke()
            }
            ViewIds.cancelBtn -> {
                dismiss()
                cancelBtnClick?.invoke()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        titleText = findViewById(ViewIds.title)
        contentText = findViewById(ViewIds.content)
        cancelBtn = findViewById(ViewIds.cancelBtn)
        okBtn = findViewById(ViewIds.okBtn)
        buttonLayout = findViewById(ViewIds.buttonLayout)
        btnSpace = findViewById(ViewIds.btnSpace)
        initData()
    }

    /**
     * Calls dismissCallback, if one was given, after the base class's dismiss handling.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissCallback?.invoke()
    }

    override fun getImplLayoutId(): Int = LayoutIds.app_center_dialog

    /**
     * 显示弹窗
     */
    fun showDialog() {
        // Outside touch and back press follow the constructor flags, which both default to true,
        // and a default animator is set, unlike AppButtonDialog.
        PopupFactory.Builder(context)
            .setAutoHold(true)
            .setOutTouchDismiss(outTouchDismiss)
            .setOutBackDismiss(outBackDismiss)
            .setPopupAnimator(PopupFactory.DefaultPopupAnimator())
            .setPopupView(this)
            .show()
    }
}
