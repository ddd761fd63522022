package com.vallario.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set is delivered once, to the first active observer
 * that sees it, and is not replayed to observers that register later.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by every setValue and cleared by the first wrapper that delivers. This is what keeps a
     * value from reaching more than one observer, or an observer that registers later.
     */
    private val pending = AtomicBoolean(false)

    /** The caller's observer mapped to the wrapper registered with LiveData. */
    private val wrappers = LinkedHashMap<Observer<in T>, Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
        // Kept so removeObserver can find the wrapper from the caller's observer, because LiveData
        // only knows the wrapper.
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Accepts either the caller's observer or the wrapper (removeObservers passes wrappers).
        var registered: Observer<in T> = observer
        val iterator = wrappers.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key === observer || entry.value === observer) {
                registered = entry.value
                iterator.remove()
                break
            }
        }
        super.removeObserver(registered)
    }

    override fun setValue(value: T?) {
        // Set before super.setValue because LiveData calls its active observers inside that call.
        pending.set(true)
        super.setValue(value)
    }

    /** Fires the event with no value. */
    fun call() {
        value = null
    }
}
