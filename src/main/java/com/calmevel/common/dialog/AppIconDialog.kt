/*
 * Shows a bottom-sheet prompt with an icon, a title, an HTML-capable description and up to two
 * buttons. Constructor arguments are read only in onCreate, after the layout is inflated, to fill
 * the views and pick one of two colour schemes. showDialog builds and shows the popup through
 * PopupFactory using the constructor's dismiss flags. A shared companion flag is raised in show
 * and cleared in dismiss, so callers can check whether a dialog of this type is up. Each button
 * click first dismisses the dialog and then runs its optional callback.
 */
package com.calmevel.common.dialog

import popup.PopupFactory
import com.ddxf.c.zhzx.R.color as ColorIds
import resources.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.getDp
import com.vallario.expand.getResColor
import com.vallario.expand.toHtml
import com.vallario.widget.button.AppButton
import com.vallario.widget.image.NetworkImageView

/**
 * 带icon提示弹窗
 * style   //1:主题色(默认)  2:强调色
 *descIsCenter//描述内容居中，否则居左
 */
class AppIconDialog(context: Context,
                    val title: String? = "",
                    val desc: String? = "",
                    val icon: String? = "",
                    val okBtnStr: String? = "确认",
                    val cancelBtnStr: String? = "取消",
                    val outTouchDismiss: Boolean = true,//外部是否可点击取消
                    val outBackDismiss: Boolean = true,//外部返回键是否可点击取消
                    val descIsCenter: Boolean = true,//描述内容居中，否则居左
                    val styleModel: String = "1",//1:主题色(默认)  2:强调色
                    val cancelBtnClick: (() -> Unit)? = null,
                    val okBtnClick: (() -> Unit)? = null) : BottomPopupView(context), View.OnClickListener {

    /**
     * View references are filled by onCreate from the inflated layout and stay null until then,
     * which is why every later use is a safe call.
     */
    private var iconImageView: NetworkImageView? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var cancelBtn: AppButton? = null
    private var okBtn: AppButton? = null

    /**
     * Clears the shared flag after the base dismissal, so a caller reading dialogIsShow sees false
     * once any instance is dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        dialogIsShow = false
    }

    /**
     *  弹窗是否展示中
     */
    companion object {
        /**
         * One flag shared by every instance. With two of these dialogs open, dismissing one
         * reports false while the other is still showing.
         */
        var dialogIsShow: Boolean = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.okBtn -> {//确认
                // dismissWith runs the lambda after the dialog finishes closing, so the caller's
                // callback sees it already dismissed.
                dismissWith { okBtnClick?.invoke() }
            }
            ViewIds.cancelBtn -> { //取消
                // The toast appears only when the cancel label equals that exact refund text. A
                // null label is compared as an empty string and never matches.
                if ("立即退款" == cancelBtnStr ?: "")
                    ToastUtils.showLong("已提交退款，请稍等查看退款结果")
                dismissWith { cancelBtnClick?.invoke() }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        iconImageView = findViewById(ViewIds.icon)
        titleView = findViewById(ViewIds.iconTitle)
        descView = findViewById(ViewIds.iconDesc)
        cancelBtn = findViewById(ViewIds.cancelBtn)
        okBtn = findViewById(ViewIds.okBtn)

        // TextUtils.isEmpty treats null and empty alike, so either one falls back to the default
        // title.
        titleView?.text = if (!TextUtils.isEmpty(title)) title else "温馨提示"
        if (descIsCenter) {
            descView?.gravity = Gravity.CENTER
        } else {
            descView?.gravity = Gravity.START
        }
        // A null description becomes an empty string before HTML conversion, so the view is
        // cleared rather than left with layout text.
        descView?.text = (desc ?: "").toHtml()
        okBtn?.text = okBtnStr ?: ""
        cancelBtn?.text = cancelBtnStr ?: ""

        okBtn?.setOnClickListener(this)
        cancelBtn?.setOnClickListener(this)

        //是否显示取消按钮
        if (!TextUtils.isEmpty(cancelBtnStr)) {
            cancelBtn?.visibility = View.VISIBLE
        } else {
            cancelBtn?.visibility = View.GONE
        }

        iconImageView?.load(icon)

        // Only "1" and "2" are recognised. Any other styleModel leaves the button colours defined
        // by the layout unchanged.
        if (styleModel == "1") {
            okBtn?.setViewBackgroundColorRes(ColorIds.primary)
            okBtn?.setTextColor(context.getResColor(ColorIds.onPrimary))
            cancelBtn?.setTextColor(context.getResColor(ColorIds.muted))
            cancelBtn?.setBackgroundColor(context.getResColor(ColorIds.neutral))
            cancelBtn?.setBorderColor(context.getResColor(ColorIds.neutral))
            cancelBtn?.setBorderWidth(0f)
        } else if (styleModel == "2") {
            okBtn?.setViewBackgroundColorRes(ColorIds.accent)
            okBtn?.setTextColor(context.getResColor(ColorIds.onAccent))
            cancelBtn?.setTextColor(context.getResColor(ColorIds.accent))
            cancelBtn?.setBackgroundColor(context.getResColor(ColorIds.onAccent))
            // The accent style gives the cancel button a 1dp accent border, converted by getDp,
            // whereas style 1 sets the border width to 0.
            cancelBtn?.setBorderWidth(getDp(1f))
            cancelBtn?.setBorderColor(context.getResColor(ColorIds.accent))
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutIds.iconDialog
    }

    /**
     * Raises the shared flag before the base show runs.
     */
    override fun show(): BasePopupView {
        dialogIsShow = true
        return super.show()
    }

    /**
     * 弹出弹窗
     */
    fun showDialog(): AppIconDialog {
        // Outside-touch and back-key dismissal follow the constructor flags. The popup is built
        // with destroy-on-dismiss, no shadow background and the light theme, and this is returned
        // for chaining.
        PopupFactory.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(outTouchDismiss)
                .dismissOnBackPressed(outBackDismiss)
                .hasShadowBg(false)
                .isDarkTheme(false)
                .asCustom(this)
                .show()
        return this
    }
}
