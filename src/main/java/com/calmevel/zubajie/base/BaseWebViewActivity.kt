package com.calmevel.zubajie.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.just.agentweb.AgentWeb
import com.vallario.base.activity.BaseActivity
import com.vallario.base.viewmodel.BaseViewModel

/**
 * Page that shows the H5 address passed as the "web_url" extra in a WebView filling the binding's
 * root. With the "translucent" extra (default true) the page is drawn under a transparent status
 * bar, otherwise below a white one. Pages reach [JsApi] as `android`; its close call finishes the
 * page. Links with other schemes than http(s) (payment apps, tel: …) are handed to the system.
 * Subclasses hear of each link the page opens ([onOverrideUrlLoading]) and of the end of each
 * load ([onWebLoadComplete]).
 */
abstract class BaseWebViewActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    private lateinit var mAgentWeb: AgentWeb

    /** The page's WebView; set up in onCreate. */
    val webView: WebView
        get() = mAgentWeb.webView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra counts as translucent.
        if (intent.getBooleanExtra("translucent", true)) {
            configBar(isFullScreen = true)
        } else {
            configBar(statusBarColor = android.R.color.white, fitsSystemWindows = true)
        }
        initWebView(intent.getStringExtra("web_url"))
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView(url: String?) {
        // Runs after super.onCreate, which supplies viewBinding, whose root receives the WebView.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                viewBinding.root as ViewGroup,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            .closeIndicator()
            .setWebViewClient(object : com.just.agentweb.WebViewClient() {
                // On API 24 and up links arrive here; both overloads go through overrideUrl.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return overrideUrl(request?.url)
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // On older systems links arrive here as a string.
                    return overrideUrl(url?.let { Uri.parse(it) })
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    onWebLoadComplete()
                }
            })
            .createAgentWeb()
            .ready()
            .go(url)
        // Script interface calls come on a background thread, so finish is posted to the UI
        // thread.
        mAgentWeb.jsInterfaceHolder.addJavaObject("android", JsApi(this) { runOnUiThread { finish() } })
    }

    /**
     * http(s) links load in the WebView; any other scheme opens the app that handles it (nothing
     * happens when none does).
     */
    private fun overrideUrl(uri: Uri?): Boolean {
        // Called for every link, including links that are then handed to another app.
        onOverrideUrlLoading()
        // A link without a scheme stays in the WebView.
        val scheme = uri?.scheme?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https") {
            return false
        }
        // When no app handles the scheme, the exception is swallowed and the link is still
        // consumed.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // True keeps the WebView from loading the non-http link itself.
        return true
    }

    /** Loads the current page again (e.g. after a load error). */
    fun reloadPage() {
        // Skipped when called before initWebView has run.
        if (::mAgentWeb.isInitialized) {
            webView.reload()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (::mAgentWeb.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::mAgentWeb.isInitialized) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

    /** The page opened a link (before it is loaded or handed to another app). */
    abstract fun onOverrideUrlLoading()

    /** A page finished loading. */
    abstract fun onWebLoadComplete()
}
