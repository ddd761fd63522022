/*
 * Shows a bottom menu with two options: the constructor's strings become the option labels, and
 * tapping either one calls its matching OnParamClick callback and then dismisses the dialog.
 * Cancel and the spare area only dismiss it.
 */
package com.calmevel.zubajie.page.user.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calmevel.zubajie.base.BaseDialogFragment
import com.calmevel.zubajie.databinding.ViewMenuListBinding

class BottomSelectDialog(
    var param1: String,
    var param2: String,
    var onParamClick: OnParamClick
) : BaseDialogFragment() {

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding? {
        viewBinding = ViewMenuListBinding.inflate(inflater, group, false)
        return viewBinding
    }

    /**
     * Relies on viewBinding having been set by getViewBinding; if it is still null, every safe
     * call here does nothing, so no text or listener is set.
     */
    override fun initialize() {
        viewBinding?.tvParam1?.text = param1
        viewBinding?.tvParam2?.text = param2
        viewBinding?.tvParam1?.setOnClickListener {
            onParamClick.onParam1Click()
            dismissAllowingStateLoss()
        }
        viewBinding?.tvParam2?.setOnClickListener {
            onParamClick.onParam2Click()
            dismissAllowingStateLoss()
        }
        viewBinding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding?.viewSpace?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private var viewBinding: ViewMenuListBinding? = null

    interface OnParamClick {
        fun onParam1Click()
        fun onParam2Click()
    }
}
