package com.calmevel.zubajie.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * ViewModel whose Rx subscriptions live as long as it does: each request's [Disposable] is handed
 * over with [autoDispose] and all of them are disposed in [onCleared], so no answer reaches a
 * screen that is gone.
 */
open class RxViewModel : ViewModel() {

    private val mCompositeDisposable = CompositeDisposable()

    /** Keeps [disposable] until this ViewModel is cleared; after that it is disposed at once. */
    fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // dispose() rather than clear(): once disposed, the composite disposes anything added
        // later at once, so a late subscription cannot outlive the screen.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}

/** Ties this subscription to [viewModel]: it is disposed when the ViewModel is cleared. */
fun Disposable.autoDispose(viewModel: RxViewModel) {
    viewModel.addDisposable(this)
}
