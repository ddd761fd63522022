/*
 * Delivers each set value at most once. setValue raises a pending flag, and the wrapping observer
 * consumes it with compareAndSet, so a value is not replayed to an observer that subscribes again
 * later.
 */
package com.library.im.livedata

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent <T>: MutableLiveData<T>() {
    
    private val mPending = AtomicBoolean(false)
    
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()){
            Log.w("===>>>","Multiple observers registered but only one will be notified of changes.")
        }
        
        super.observe(owner){
            // With several observers, only the first one to run clears the flag and receives the
            // value.
            if (mPending.compareAndSet(true,false)) observer.onChanged(it)
        }
    }
    
    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
    
    @MainThread
    fun call(){
        value = null
    }
}
