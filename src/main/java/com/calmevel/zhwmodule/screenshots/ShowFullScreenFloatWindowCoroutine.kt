package com.calmevel.zhwmodule.screenshots

import android.content.Context

import com.calmevel.zhwmodule.game.LaunchGame

/**
 * Suspending variant of ShowFullScreenFloatWindowAction, for callers already in a coroutine.
 */
internal class ShowFullScreenFloatWindowCoroutine(private val context: Context) {
    suspend operator fun invoke(){
        LaunchGame.windowManage.showFullScreenFloatWindow(context)
    }
}
