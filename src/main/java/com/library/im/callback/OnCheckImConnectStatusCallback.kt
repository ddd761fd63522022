/*
 * Turns activity lifecycle events into one status-check hook. Creating, resuming, pausing or
 * destroying any activity calls onCheckImStatus, so a subclass can re-check the IM connection
 * whenever the app's screens change.
 */
package com.library.im.callback

import android.app.Activity

import com.blankj.utilcode.util.Utils

abstract class OnCheckImConnectStatusCallback: Utils.ActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        onCheckImStatus()
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        onCheckImStatus()
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        onCheckImStatus()
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        onCheckImStatus()
    }

    abstract fun onCheckImStatus()
}
