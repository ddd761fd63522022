/*
 * Provides a fragment whose lazy init, data and observer hooks are all empty, created through a
 * static factory.
 */
package com.calmevel.zubajie.page.home

import com.calmevel.zubajie.databinding.FragmentFlashBinding
import com.vallario.base.fragment.BaseFragment
import com.vallario.base.viewmodel.BaseViewModel

class FlashFragment : BaseFragment<BaseViewModel, FragmentFlashBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): FlashFragment {
            return FlashFragment()
        }
    }

    override fun lazyInit() {

    }

    override fun initData() {

    }

    override fun createdObserve() {

    }

}
