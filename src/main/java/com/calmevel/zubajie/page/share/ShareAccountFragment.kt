/*
 * Builds a share card for one account from an AccountDetailBean. newInstance serializes the bean
 * to JSON in the arguments, initData parses it back, and configUI fills the image, texts, price
 * and QR code. The card is built once, in initData.
 */
package com.calmevel.zubajie.page.share

import android.os.Bundle

import androidx.core.graphics.drawable.toBitmap

import com.blankj.utilcode.util.GsonUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.FragmentShareAccountBinding
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.utils.createQRCode
import com.vallario.base.fragment.BaseFragment
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.dp
import com.vallario.expand.getResDrawable

/**
 * 分享账号
 */
class ShareAccountFragment : BaseFragment<BaseViewModel, FragmentShareAccountBinding>() {

    /**
     * Stays null until initData parses the arguments. While it is null, configUI shows nothing.
     */
    private var accountDetail: AccountDetailBean? = null

    private fun configUI() {
        accountDetail?.let { vData ->
            val shareInfo = vData?.shareInfo
            accountDetail?.images?.firstOrNull()?.let {
                GlideManager.loadImage(it, viewBinding.imgGame)
            }
            viewBinding.tvTitle.text = shareInfo?.description
            viewBinding.tvDesc.text = "“${shareInfo?.title}”"
            // Removes a leading "gameName-" from serverName. For example, "X-S1" becomes "S1" for
            // game "X". A name without that prefix is shown unchanged.
            viewBinding.tvPlatform.text = accountDetail?.serverName?.removePrefix("${accountDetail?.gameName}-")
            // priceHour wins when present. longPriceHour is shown only when priceHour is null.
            if (accountDetail?.priceHour != null) {
                viewBinding.tvPrice.text = accountDetail?.priceHour.toString()
            } else {
                viewBinding.tvPrice.text = accountDetail?.longPriceHour
            }

            // The QR code is drawn only when the share link is non-null.
            shareInfo?.link?.let {
                var logo = R.drawable.logo_share.getResDrawable()
                // The share logo is rendered as a 12dp square bitmap and passed to createQRCode
                // for the 88dp code.
                var bm = logo.toBitmap(12.dp, 12.dp)
                val qrcodeBitmap = it.createQRCode(88.dp, 88.dp, bm)
                viewBinding.imgQrcode.setImageBitmap(qrcodeBitmap)
            }

        }
    }

    override fun initData() {
        arguments?.let {
            // Reads the JSON that newInstance stored under ARG_PARAM1.
            accountDetail = GsonUtils.fromJson(it.getString(ARG_PARAM1), AccountDetailBean::class.java)
        }
        configUI()
    }

    override fun lazyInit() {

    }

    override fun createdObserve() {

    }

    companion object {
        @JvmStatic
        fun newInstance(accountDetail: AccountDetailBean) =
            ShareAccountFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, GsonUtils.toJson(accountDetail))
                }
            }
    }

}
