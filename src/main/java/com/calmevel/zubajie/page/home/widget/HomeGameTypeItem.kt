/*
 * A centered row that wraps a GameTypeView, restores the last chosen game and remembers each new
 * choice. Call init with the game list first; it restores the saved id and registers this item as
 * the listener. Each switch is saved under LAST_SELECT_GAME_ID in SPUtils, then passed on to the
 * listener set from outside.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.blankj.utilcode.util.SPUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.bean.GameBean

class HomeGameTypeItem : LinearLayout, GameTypeView.OnGameSwitchChangeListener {
    private var mListener: GameTypeView.OnGameSwitchChangeListener? = null
    val gameTypeView: GameTypeView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER
        inflate(context, R.layout.item_home_game_type, this)
        gameTypeView = findViewById(R.id.gameTypeView)
    }

    fun init(gameData: List<GameBean>) {
        val id =
            SPUtils.getInstance().getString(LAST_SELECT_GAME_ID)
        // The id saved by saveCurrentSelectGame is passed back so the view can restore the last
        // selection.
        gameTypeView.updateData(id!!, gameData)
        gameTypeView.setOnGameSwitchChangeListener(this)
    }

    /**
     * The game is saved before the outer listener is called, so the stored id already matches when
     * that listener runs.
     */
    override fun onGameSwitchChange(gameBean: GameBean?) {
        saveCurrentSelectGame(gameBean)
        mListener?.onGameSwitchChange(gameBean)
    }

    fun saveCurrentSelectGame(gameBean: GameBean?) {
        // A null game is ignored, so the previously saved id is kept.
        if (gameBean == null) return
        SPUtils.getInstance().put(LAST_SELECT_GAME_ID, gameBean.gameId)
    }

    fun selectDataChange(newData: List<GameBean>) {
        gameTypeView.adapter.setNewInstance(newData.toMutableList())
    }

    fun selectGame(position: Int) {
        gameTypeView.selectPosition(position)
    }

    fun setOnGameSwitchChangeListener(listener: GameTypeView.OnGameSwitchChangeListener) {
        this.mListener = listener
    }

    companion object {
        const val LAST_SELECT_GAME_ID: String = "lastSelectGameId"
    }
}
