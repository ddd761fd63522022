/*
 * Floating view that, when tapped anywhere, launches the app whose package name is held in the
 * shared game config.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.AppUtils
import com.calmevel.zhwmodule.LayoutIds
import com.calmevel.zhwmodule.game.LaunchGame

class DesktopFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        const val TAG = "DesktopFloatWindow"
    }

    init {
        inflate(context, LayoutIds.desktopWindow, this);
        setOnClickListener {
            // An empty or null package name makes the tap do nothing instead of asking AppUtils to
            // launch it.
            if (!TextUtils.isEmpty(LaunchGame.config.packageName)) {
                AppUtils.launchApp(LaunchGame.config.packageName)
            }
        }
    }
}
