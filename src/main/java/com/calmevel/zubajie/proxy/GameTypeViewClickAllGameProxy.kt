/*
 * Opens the all-games dialog for a GameTypeView. When the user picks an item, it notifies the
 * view's game-switch listener and then selects that item's position.
 */
package com.calmevel.zubajie.proxy

import android.content.Context
import com.calmevel.zubajie.page.home.dialog.AllGameDialog
import com.calmevel.zubajie.page.home.widget.GameTypeView

class GameTypeViewClickAllGameProxy {
    fun onClick(
        context: Context,
        view: GameTypeView
    ) {
        AllGameDialog(context) { item ->
            //切换游戏
            view.getGameSwitchChangeListener()?.onGameSwitchChange(item)

            // indexOf gives -1 when the item is absent, and that value is passed to
            // handlerGameData unchanged.
            val index = view.adapter.data.indexOf(item)
            view.handlerGameData(index)
        }.showDialog()
    }
}
