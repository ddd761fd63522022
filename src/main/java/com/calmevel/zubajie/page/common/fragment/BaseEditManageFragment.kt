/*
 * A base for fragments that callers can toggle in or out of edit mode through switchEdit.
 */
package com.calmevel.zubajie.page.common.fragment

import androidx.viewbinding.ViewBinding
import com.vallario.base.fragment.BaseFragment
import com.vallario.base.viewmodel.BaseViewModel

abstract class BaseEditManageFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {
    abstract fun switchEdit(edit: Boolean)
}
