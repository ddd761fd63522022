/*
 * Shows a centered popup whose title, HTML body and up to four buttons are all read from query
 * parameters of the Uri it is built with. onCreate binds the views, then parsingParams reads the
 * parameters and configures each button through setButton, which stores that button's route and
 * close flag in a Params tag; initData then fills the title and body. A click reads the tag back,
 * runs the route through RouterManage and dismisses only when the flag is "true". showDialog hands
 * the view to PopupFactory with outside taps disabled and back press enabled.
 */
package com.calmevel.common.dialog

import popup.PopupFactory
import res.ColorIds
import res.DrawableIds
import res.LayoutIds
import res.ViewIds

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.calmevel.router.RouterManage
import com.lxj.xpopup.core.CenterPopupView
import com.vallario.expand.safetyExecute

class AppButtonDialog(context: Context, val uri: Uri) : CenterPopupView(context),
    View.OnClickListener {
    private lateinit var titleText: TextView
    private lateinit var contentText: TextView
    private lateinit var action1View: TextView
    private lateinit var action2View: TextView
    private lateinit var action3View: TextView
    private lateinit var action4View: TextView

    /**
     * Filled by parsingParams; initData must run after it or the empty defaults are shown.
     */
    private var title: String = ""
    private var content: String = ""

    private fun initData() {
        // An empty or missing title parameter falls back to a fixed default title.
        titleText.text = if (!TextUtils.isEmpty(title)) title else "温馨提示"
        contentText.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * An empty label hides the button with GONE. A close value of exactly "true" marks the button
     * to dismiss after routing and gives it the main-color filled style; any other value keeps it
     * white with dark text.
     */
    private fun setButton(view: TextView, textParam: String, closeParam: String, route: String) {
        view.visibility = if (!TextUtils.isEmpty(textParam)) View.VISIBLE else View.GONE
        view.text = textParam
        // The tag carries the route and close flag to onClick, so no per-button fields are needed.
        view.tag = Params(
            router = route,
            close = closeParam
        )
        view.setOnClickListener(this)
        if (closeParam == "true") {
            view.setBackgroundResource(DrawableIds.shape_main_color)
            view.setTextColor(ContextCompat.getColor(context, ColorIds.colorWhite))
        } else {
            view.setBackgroundResource(DrawableIds.shape_white_color)
            view.setTextColor(ContextCompat.getColor(context, ColorIds.color1D1D1D))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            ViewIds.action1, ViewIds.action2, ViewIds.action3, ViewIds.action4 -> {
                safetyExecute {
                    // Each action button gets its tag from setButton, so the cast depends on
                    // parsingParams having configured all four.
                    val params = view.tag as Params
                    RouterManage.executeRouter(context, params.router)
                    // Routing happens first; the dialog stays open unless the flag is exactly
                    // "true".
                    if (params.close == "true") {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        titleText = findViewById(ViewIds.title)
        contentText = findViewById(ViewIds.content)
        action1View = findViewById(ViewIds.action1)
        action2View = findViewById(ViewIds.action2)
        action3View = findViewById(ViewIds.action3)
        action4View = findViewById(ViewIds.action4)

        // Order matters: parsingParams sets title and content, which initData then shows, and both
        // need the views bound above.
        parsingParams()
        initData()
    }

    override fun getImplLayoutId(): Int = LayoutIds.app_button_dialog

    /**
     * 显示弹窗
     */
    fun showDialog() {
        PopupFactory.Builder(context)
            .setAutoHold(true)
            .setOutTouchDismiss(false)
            .setOutBackDismiss(true)
            .setPopupView(this)
            .show()
    }

    /**
     * 参数解析
     */
    private fun parsingParams() {
        safetyExecute {
            // Missing parameters become empty strings. For example, a Uri with only
            // action1=OK&action1Close=true shows one filled button that passes an empty route and
            // then closes, while buttons 2-4 are hidden.
            title = uri.getQueryParameter("title") ?: ""
            content = uri.getQueryParameter("content") ?: ""

            val action1      = uri.getQueryParameter("action1") ?: ""
            val action2      = uri.getQueryParameter("action2") ?: ""
            val action3      = uri.getQueryParameter("action3") ?: ""
            val action4      = uri.getQueryParameter("action4") ?: ""

            val action1Route = uri.getQueryParameter("action1Route") ?: ""
            val action2Route = uri.getQueryParameter("action2Route") ?: ""
            val action3Route = uri.getQueryParameter("action3Route") ?: ""
            val action4Route = uri.getQueryParameter("action4Route") ?: ""

            val action1Close = uri.getQueryParameter("action1Close") ?: ""
            val action2Close = uri.getQueryParameter("action2Close") ?: ""
            val action3Close = uri.getQueryParameter("action3Close") ?: ""
            val action4Close = uri.getQueryParameter("action4Close") ?: ""

            setButton(action1View, action1, action1Close, action1Route)
            setButton(action2View, action2, action2Close, action2Route)
            setButton(action3View, action3, action3Close, action3Route)
            setButton(action4View, action4, action4Close, action4Route)
        }
    }

    /**
     * Per-button click data: the route string and the raw close flag, compared against "true" in
     * onClick.
     */
    data class Params(
        val router: String,
        val close: String
    )
}
