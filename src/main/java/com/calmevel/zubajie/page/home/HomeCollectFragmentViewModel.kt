/*
 * Holds the edit-mode flag; it has no value until it is first set.
 */
package com.calmevel.zubajie.page.home

import androidx.lifecycle.MutableLiveData
import com.vallario.base.viewmodel.BaseViewModel

class HomeCollectFragmentViewModel : BaseViewModel() {

    val isEditModel = MutableLiveData<Boolean>()

}
