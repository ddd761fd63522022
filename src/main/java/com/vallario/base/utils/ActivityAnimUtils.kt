/*
 * Applies the Activity transition animations from the library config: onBack uses the back launch
 * and exit pair, and onOpen uses the enter pair. When there is no config or no switch animation,
 * neither method overrides the transition.
 */
package com.vallario.base.utils

import android.app.Activity
import com.vallario.base.BaseLibrary

class ActivityAnimUtils {
    companion object {

        /**
         * 返回上一页的动画
         */
        fun onBack(context: Activity) {
            BaseLibrary.getConfig()?.getActivitySwitchAnim()
                ?.let {
                    context.overridePendingTransition(it.getBackLaunchAnim(), it.getBackExitAnim())
                }
        }

        /**
         * 跳转到新页面的动画
         */
        fun onOpen(context: Activity) {
            BaseLibrary.getConfig()?.getActivitySwitchAnim()
                ?.let {
                    context.overridePendingTransition(
                        it.getEnterLaunchAnim(),
                        it.getEnterExitAnim()
                    )
                }
        }

    }
}
