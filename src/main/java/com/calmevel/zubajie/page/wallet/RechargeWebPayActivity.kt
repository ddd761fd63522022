/*
 * Opens a payment URL in a web page with a loading indicator. The indicator is shown at creation
 * and removed when the base class reports a URL override, not when loading completes.
 */
package com.calmevel.zubajie.page.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calmevel.zubajie.base.BaseWebViewActivity
import com.calmevel.zubajie.databinding.ActivityBaseWebViewBinding
import com.calmevel.zubajie.utils.WebUtils
import com.vallario.base.viewmodel.BaseViewModel

class RechargeWebPayActivity: BaseWebViewActivity<BaseViewModel, ActivityBaseWebViewBinding>() {
    override fun initData() {
    }

    override fun createdObserve() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoading("加载中")
    }

    override fun onOverrideUrlLoading() {
        dismissLoading()
    }

    override fun onWebLoadComplete() {

    }


    companion object {
        fun open(
            pContext: Context, pUrl: String?
        ) {
            // The URL is passed through WebUtils.addUrlParams with no extra parameters, and the
            // result is stored under "web_url".
            val html5AddParams = WebUtils.addUrlParams(pUrl, null)
            val intent = Intent(pContext, RechargeWebPayActivity::class.java)
            intent.putExtra("web_url", html5AddParams)
            pContext.startActivity(intent)
        }
    }
}
