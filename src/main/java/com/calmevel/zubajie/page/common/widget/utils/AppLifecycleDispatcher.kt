package com.calmevel.zubajie.page.common.widget.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its listeners when the whole app goes to the background (its last started activity
 * stops) and comes back to the foreground (an activity starts again). It watches the activities
 * from the first [registerListener] on.
 */
object AppLifecycleDispatcher {

    enum class AppState {
        FOREGROUND,
        BACKGROUND
    }

    interface Listener {
        fun onAppStateChanged(state: AppState)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private var startedCount = 0
    private var installed = false
    private var pendingStart: WeakReference<Activity>? = null

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // The activity that was on top at install() is already counted there. Its first start
            // seen afterwards is swallowed so it is not counted twice.
            if (pendingStart?.get() === activity) {
                pendingStart = null
                return
            }
            startedCount++
            if (startedCount == 1) dispatch(AppState.FOREGROUND)
        }

        override fun onActivityStopped(activity: Activity) {
            if (pendingStart?.get() === activity) pendingStart = null
            // Activities started before install() other than the top one were never counted. Their
            // stops must not push the count below zero.
            if (startedCount == 0) return
            startedCount--
            if (startedCount == 0) dispatch(AppState.BACKGROUND)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // A pending activity still set here never had its stop seen. Replaying the stop
            // releases the count install() gave it.
            if (pendingStart?.get() === activity) onActivityStopped(activity)
        }
    }

    @Synchronized
    private fun install() {
        if (installed) return
        installed = true
        // Registered while an activity is already on screen: that one counts as started,
        // and its own later start is not counted again.
        val top = ActivityUtils.getTopActivity()
        startedCount = if (top != null) 1 else 0
        pendingStart = top?.let { WeakReference(it) }
        Utils.getApp().registerActivityLifecycleCallbacks(callbacks)
    }

    fun registerListener(listener: Listener) {
        install()
        // A listener registered twice is kept once, so it hears each change once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregisterListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Always false before the first registerListener, because the count starts at 0 and nothing is
     * watched yet.
     */
    fun isForeground(): Boolean = startedCount > 0

    private fun dispatch(state: AppState) {
        listeners.forEach { it.onAppStateChanged(state) }
    }
}
