/*
 * Shows a URL in an AgentWeb page inside a bottom popup. onCreate sizes the dismiss strip, builds
 * the web view into llWebContent and loads the URL. It then registers a JsApi under the name
 * "android", so the page can close the dialog. showDialog hands the popup to PopupFactory, which
 * also calls onCreate. The back key closes it, but touching outside or dragging does not.
 */
package com.calmevel.zubajie.page.common.dialog

import popup.PopupFactory
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ThreadUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.base.JsApi
import com.calmevel.zubajie.databinding.DialogBaseWebviewBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.LollipopFixedWebView
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.base.activity.BaseActivity

class BaseWebViewDialog(
    var activity: BaseActivity<*, *>,
    var url: String
) : BottomPopupView(activity) {
    private val viewBinding by lazy { DialogBaseWebviewBinding.bind(popupImplView) }
    /**
     * Set only in onCreate, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb
    private lateinit var mJsApi: JsApi

    override fun onCreate() {
        super.onCreate()
        // NO_ICON_GUIDE gets a dismiss-strip weight of 530, five times the 106 used for every
        // other URL.
        if (url == H5Address.NO_ICON_GUIDE) {
            (viewBinding.viewDismiss.layoutParams as LinearLayout.LayoutParams).weight = 530f
        } else {
            (viewBinding.viewDismiss.layoutParams as LinearLayout.LayoutParams).weight = 106f
        }
        // Tapping the strip above the content is the only touch that closes the dialog, since
        // dismissOnTouchOutside is false.
        viewBinding.viewDismiss.setOnClickListener {
            dismiss()
        }
        mAgentWeb = AgentWeb.with(activity)
            .setAgentWebParent(
                viewBinding.llWebContent,
                LinearLayout.LayoutParams(-1, -1)
            )//viewGroup
            .closeIndicator()
            .setWebView(LollipopFixedWebView(activity))
            .setWebViewClient(object : com.just.agentweb.WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // Any SSL error cancels the load, so pages with certificate problems stay blank.
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?,
                ) {
                    handler?.cancel()
                }
            })
            .createAgentWeb()
            .ready()
            .go(url)
        // The page asks the dialog to close through the JS bridge
        mJsApi = JsApi(activity) { ThreadUtils.runOnUiThread { dismiss() } }
        val jsInterfaceHolder = mAgentWeb.jsInterfaceHolder
        // Pages reach mJsApi as the global JavaScript object "android".
        jsInterfaceHolder.addJavaObject("android", mJsApi)

        Log.d("AAA", url)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_base_webview
    }

    /**
     * Call this on a new instance to show the dialog; constructing it alone shows nothing.
     */
    fun showDialog() {
        PopupFactory.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }
}
