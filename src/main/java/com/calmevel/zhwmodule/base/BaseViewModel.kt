/*
 * Base ViewModel holding empty and network-error LiveData flags and an Rx container whose
 * subscriptions are all disposed in onCleared.
 */
package com.calmevel.zhwmodule.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel(), LifecycleObserver {

    var isEmptyLiveData = MutableLiveData<Boolean>()
    var isNetErrorLiveData = MutableLiveData<Boolean>()

    /**
     * 管理一个对象容纳的 [Disposable]
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Registers a subscription; once cleared, the container disposes any later addition
     * immediately.
     */
    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }

}
