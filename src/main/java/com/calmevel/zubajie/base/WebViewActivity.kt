/*
 * Hosts a web page and drives its loading, success and failure states through the inherited
 * switchPageStatus and switchPageSucceedStatus calls. The companion's open builds the launch
 * Intent, and the other two entry points just build a URL before delegating to it. The chosen
 * pageStatus travels as an extra to initData, which either shows success at once or arms a
 * main-looper timeout message. That message is cancelled by onWebLoadComplete and onDestroy and
 * re-armed by onRetryClick, so a load that never completes ends in failure status 3 after
 * LOAD_TIME_OUT.
 */
package com.calmevel.zubajie.base

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.calmevel.common.user.UserManager
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zubajie.databinding.ActivityBaseWebViewBinding
import com.calmevel.zubajie.utils.WebUtils
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.safetyExecute

class WebViewActivity : BaseWebViewActivity<BaseViewModel, ActivityBaseWebViewBinding>() {

    companion object {

        /**
         * Delay before the 10001 message turns the page into the failure state: 10 * 1000L = 10000
         * ms.
         */
        const val LOAD_TIME_OUT = 10 * 1000L //加载超时，单位：ms

        /**
         * 打开网页
         * @param url 网址
         */
        fun open(
            context: Context,
            url: String?,
            translucent: Boolean = true,
            params: HashMap<String, String>? = null
        ) {
            // A tracked loading state is used only when the config flag is true and WebUtils
            // accepts the URL, giving 1. Anything else, including a missing config bean, gives -1,
            // which initData reads as "skip loading, show success".
            val pageStatus =
                if (SystemConfigUtils.getSysConfigBean()?.isLoadingWebView == true
                    && WebUtils.isOneselfUrl(url)
                ) {
                    1
                } else {
                    -1
                }
            // Extra query params are merged before launch, so the activity only ever sees the
            // final URL in "web_url".
            val newUrl = WebUtils.addUrlParams(url, params)
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("web_url", newUrl)
                putExtra("translucent", translucent)
                putExtra("pageStatus", pageStatus)
                context.startActivity(this)
            }
        }

        @JvmStatic
        fun openSelfUrl(context: Context, url: String?) {
            // The relative path is joined to the fixed host with exactly one slash between them:
            // "/a" is appended as is, while "a" gets a "/" put in front.
            val selfUrl = if (url?.startsWith("/") == true) {
                "https://api-game.example${url}"
            } else {
                "https://api-game.example/${url}"
            }
            open(context, selfUrl, true, null)
        }

        /**
         * 七鱼通用跳转规则
         */
        fun openQiYuService(context: Context, fromType: String?) {

            safetyExecute {

                val builder = StringBuilder()
                // A configured URL wins over the built-in fallback, and an empty or missing config
                // value counts as unset.
                if (!TextUtils.isEmpty(SystemConfigUtils.getSysConfigBean()?.qiYuServiceWebUrl)) {
                    builder.append(SystemConfigUtils.getSysConfigBean()?.qiYuServiceWebUrl)
                } else {
                    builder.append("https://api-game.example/web/quGame/qiyukf")
                }
                // The separator depends on whether a query already exists. For example, "x?a=1"
                // becomes "x?a=1&fromType=..." while "x" becomes "x?fromType=...".
                if (builder.contains("?")) {
                    builder.append("&fromType=${fromType}&userId=${UserManager.getUserId()}")
                } else {
                    builder.append("?fromType=${fromType}&userId=${UserManager.getUserId()}")
                }
                // Translucency is the inverse of qiyuHeader: true gives false, while false or a
                // missing bean gives true.
                open(context, builder.toString(), !(SystemConfigUtils.getSysConfigBean()?.qiyuHeader == true), null)
            }
        }
    }

    /**
     * Bound to the main looper, so the timeout callback runs on the UI thread. Message 10001 is
     * the only one it acts on.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                switchPageStatus(3, "网络不稳定，请尝试刷新页面")
            }
        }
    }

    override fun initData() {
        val pageStatus = intent.getIntExtra("pageStatus", -1)
        // The timeout is armed before switching status, so a page that never reports completion
        // still ends up in the failure state.
        if (pageStatus != -1) {
            handler.sendEmptyMessageDelayed(10001, LOAD_TIME_OUT)
            switchPageStatus(pageStatus)
        } else {
            switchPageSucceedStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timeout so it cannot fire against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRetryClick() {
        reloadPage()
        switchPageStatus(1)
        // Re-arms the same 10000 ms timeout for the reloaded page.
        handler.sendEmptyMessageDelayed(10001, LOAD_TIME_OUT)
    }

    override fun onWebLoadComplete() {
        // Cancels the pending timeout before showing success, so a late timeout cannot overwrite
        // it.
        handler.removeCallbacksAndMessages(null)
        switchPageSucceedStatus()
    }

    override fun createdObserve() {

    }

    override fun onOverrideUrlLoading() {
        dismissLoading()
    }
}
