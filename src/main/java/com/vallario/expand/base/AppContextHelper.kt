/*
 * Keeps a shared Context behind a weak reference; getContext may return null after collection, and
 * setContext ignores null.
 */
package com.vallario.expand.base

import android.content.Context
import java.lang.ref.WeakReference

object AppContextHelper {

    private var mContext: WeakReference<Context> = WeakReference(null)

    fun getContext(): Context? {
        return mContext.get()
    }

    fun setContext(context: Context?) {
        if (context != null) {
            mContext = WeakReference(context)
        }
    }
}
