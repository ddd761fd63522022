/*
 * Shows the account-cancel page in a WebView with JavaScript turned on. The fragment's loading
 * indicator follows each page load: it is shown when a page starts and dismissed when it finishes.
 */
package com.calmevel.zubajie.page.user.fragment

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.databinding.FragmentACAgreementBinding
import com.vallario.base.fragment.BaseFragment
import com.vallario.base.viewmodel.BaseViewModel

class ACAgreementFragment : BaseFragment<BaseViewModel, FragmentACAgreementBinding>() {

    override fun lazyInit() {

    }

    override fun createdObserve() {

    }

    override fun initData() {
        viewBinding.webView.loadUrl(H5Address.ACCOUNT_CANCEL)
        viewBinding.webView.settings.javaScriptEnabled = true
        // With a client set, link navigation stays inside this WebView instead of going to another
        // app.
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }
        }
    }

}
