/*
 * Reports launch success with its config bean, game stop, and router strings; CommonDialog
 * forwards non-empty routers to onRouter.
 */
package com.calmevel.cloud.game.callback

import com.calmevel.cloud.game.bean.CloudGameConfigBean

interface OnLaunchGameCallback {
    fun launchGameSucceed(bean: CloudGameConfigBean)
    fun gameStop()
    fun onRouter(router: String?)
}
