package com.calmevel.zhwmodule.screenshots

import com.calmevel.zhwmodule.game.LaunchGame

/**
 * Takes a hit count; zero means nothing matched, so the windows stay open.
 */
internal object CloseFloatWindowOnHit : (Int) -> Unit{
    override fun invoke(count: Int) {
        if (count != 0){
            LaunchGame.windowManage.closeAllFloatWindow()
        }
    }
}
