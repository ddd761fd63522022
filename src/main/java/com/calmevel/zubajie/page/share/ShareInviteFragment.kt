/*
 * Reads a ShareInfoBean from its arguments and shows a QR code generated from the bean's link.
 */
package com.calmevel.zubajie.page.share

import android.os.Bundle
import com.calmevel.zubajie.databinding.FragmentShareInviteBinding
import com.calmevel.zubajie.page.detail.bean.ShareInfoBean
import com.calmevel.zubajie.utils.QrCodeUtils
import com.vallario.base.fragment.BaseFragment
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.dp
import kotlin.jvm.JvmStatic

class ShareInviteFragment : BaseFragment<BaseViewModel, FragmentShareInviteBinding>() {
    override fun createdObserve() {

    }

    override fun initData() {
        // If the argument is missing or not a ShareInfoBean, the image is left unset.
        val data = arguments?.getSerializable(param)
        if (data is ShareInfoBean) {
            // The code is rendered as an 88 dp square.
            val bitmap=QrCodeUtils.createQrCode(data.link, 88.dp, 88.dp, null)
            viewBinding.imgQrcode.setImageBitmap(bitmap)
        }
    }

    override fun lazyInit() {

    }


    companion object {
        private const val param = "data"

        /**
         * Builds the fragment with the bean stored under the "data" key that initData reads.
         */
        @JvmStatic
        fun newInstance(bean: ShareInfoBean) =
            ShareInviteFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(param, bean)
                }
            }
    }
}
