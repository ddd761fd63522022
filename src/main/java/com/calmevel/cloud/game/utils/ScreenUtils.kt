package com.calmevel.cloud.game.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View

/**
 * Setting requestedOrientation may make the system recreate the activity when the orientation
 * changes.
 */
object ScreenUtils {
    @JvmStatic
    fun setScreenPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @JvmStatic
    fun setScreenLandscape(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Routes system-UI visibility changes of [view] to [listener] too, so the bars are hidden
     * again whichever view the system reports the change on.
     */
    @JvmStatic
    fun setOnSystemUIVisibilityChangeListener(listener: View.OnSystemUiVisibilityChangeListener, view: View) {
        // Replaces any listener already set on view, since a view keeps only one.
        view.setOnSystemUiVisibilityChangeListener(listener)
    }
}
