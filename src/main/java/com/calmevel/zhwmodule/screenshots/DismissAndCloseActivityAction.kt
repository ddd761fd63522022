package com.calmevel.zhwmodule.screenshots

import com.calmevel.zhwmodule.game.LaunchGame

/**
 * Order matters: the float window is dismissed before the activity is told to close.
 */
internal class DismissAndCloseActivityAction(private val model: ScreenshotsActivityViewModel) : () -> Unit{
    override fun invoke() {
        LaunchGame.windowManage.dismissFullScreenFloatWindow()
        model.closeActivity.value = true
    }
}
