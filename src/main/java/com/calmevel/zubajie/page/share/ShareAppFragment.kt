/*
 * Shows a QR code for a ShareInfoBean's link. newInstance stores the bean as a Serializable under
 * "data", and initData reads it back.
 */
package com.calmevel.zubajie.page.share

import android.os.Bundle

import com.calmevel.zubajie.databinding.FragmentShareAppBinding
import com.calmevel.zubajie.page.detail.bean.ShareInfoBean
import com.calmevel.zubajie.utils.createQRCode
import com.vallario.base.fragment.BaseFragment
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.dp

/**
 * 分享app
 */
class ShareAppFragment : BaseFragment<BaseViewModel, FragmentShareAppBinding>() {

    override fun initData() {
        // The safe cast yields null when the argument is missing or of another type. In that case
        // no QR code is set.
        var data = arguments?.getSerializable(param) as? ShareInfoBean
        data?.let {
            // Passes null as the logo, unlike the account share card.
            val qrcodeBitmap = it.link.createQRCode(88.dp, 88.dp, null)
            viewBinding.imgQrcode.setImageBitmap(qrcodeBitmap)
        }
    }

    override fun lazyInit() {

    }

    override fun createdObserve() {

    }

    companion object {
        private const val param = "data"

        @JvmStatic
        fun newInstance(bean: ShareInfoBean) =
            ShareAppFragment().apply {
                arguments = Bundle().apply {
                    // This literal must match param, or initData will find nothing.
                    putSerializable("data", bean)
                }
            }
    }

}
