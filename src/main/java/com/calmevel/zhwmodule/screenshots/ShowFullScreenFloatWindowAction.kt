package com.calmevel.zhwmodule.screenshots

import android.content.Context

import com.calmevel.zhwmodule.game.LaunchGame

/**
 * Wraps the call as a no-argument action so it can be passed to model.runUi.
 */
internal class ShowFullScreenFloatWindowAction(private val context: Context) : () -> Unit{
    override fun invoke() {
        LaunchGame.windowManage.showFullScreenFloatWindow(context)
    }
}
