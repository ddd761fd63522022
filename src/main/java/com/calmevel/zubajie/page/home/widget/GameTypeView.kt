/*
 * Shows a horizontal strip of games in which the selected entry is flagged and scrolled toward the
 * centre, plus an "all games" entry handled by GameTypeViewClickAllGameProxy. updateData loads a
 * new list and flags the entry whose gameId matches. A tap goes through selectPosition and
 * handlerGameData, then tells OnGameSwitchChangeListener. The layout manager and click handlers
 * are installed in a posted block, so scrolls through layoutManage do nothing until that block has
 * run.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.decoration.HomeGameTypeDecoration
import com.calmevel.zubajie.page.home.adapter.HomeGamesAdapter
import com.calmevel.zubajie.page.home.bean.GameBean
import com.calmevel.zubajie.proxy.GameTypeViewClickAllGameProxy
import com.vallario.expand.removeAllItemDecoration
import com.vallario.expand.safetyExecute

class GameTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Null until the posted block in init runs; every use goes through ?. so earlier calls skip
     * that scroll.
     */
    private var layoutManage: CenterLayoutManager? = null
    private val gameInfoRecyclerView: RecyclerView
    val adapter = HomeGamesAdapter()
    private var gameId = ""

    /**
     * Only clears the flags; nothing is redrawn until the adapter is notified.
     */
    fun cancelAllSelect() {
        adapter.data.forEach {
            it.isSelect = false
        }

    }

    /**
     * Returns the last entry with this id; last throws NoSuchElementException when none matches.
     */
    private fun getGameDataByGameId(gameId: String): GameBean {

        return adapter.data.last {
            it.gameId == gameId
        }
    }

    private val allTypeGame: LinearLayout

    private var onGameSwitchChangeListener: OnGameSwitchChangeListener? = null

    fun getGameSwitchChangeListener(): OnGameSwitchChangeListener? {
        return onGameSwitchChangeListener
    }

    fun setOnGameSwitchChangeListener(listener: OnGameSwitchChangeListener) {
        onGameSwitchChangeListener = listener
    }

    interface OnGameSwitchChangeListener {
        fun onGameSwitchChange(gameData: GameBean?)
    }

    init {
        inflate(context, R.layout.view_game_type_view, this)
        gameInfoRecyclerView = findViewById(R.id.gameInfoRecyclerView)
        allTypeGame = findViewById(R.id.allTypeGame)
        gameInfoRecyclerView.removeAllItemDecoration()
        gameInfoRecyclerView.addItemDecoration(HomeGameTypeDecoration())
        post {
            layoutManage = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            gameInfoRecyclerView.apply {
                layoutManager = layoutManage
                adapter = this@GameTypeView.adapter
                this@GameTypeView.adapter.setOnItemClickListener { _, _, position ->
                    selectPosition(position)
                    onGameSwitchChangeListener?.onGameSwitchChange(this@GameTypeView.adapter.data[position])
                }
            }
            allTypeGame.setOnClickListener {
                GameTypeViewClickAllGameProxy().onClick(context, this)
            }

        }
    }

    /**
     * Clears every flag, flags the entry at position, records its id (null becomes ""), scrolls to
     * it and redraws the whole list; position must be a valid index.
     */
    fun handlerGameData(position: Int) {
        adapter.data.forEach {
            if (it.isSelect) it.isSelect = false
        }
        adapter.data[position].isSelect = true
        gameId = adapter.data[position].gameId ?: ""
        gameInfoRecyclerView.smoothScrollToPosition(position)
        adapter.notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        handlerGameData(position)
        // Scrolls a second time through the centring layout manager, passing a fresh
        // RecyclerView.State.
        layoutManage?.smoothScrollToPosition(gameInfoRecyclerView, RecyclerView.State(), position)

    }


    /**
     * Example: gameId "b" with [a, b, c] flags b and scrolls to 1; with no match nothing is
     * flagged and position stays 0. With duplicate ids every match is flagged and the last match's
     * index is used.
     */
    fun updateData(gameId: String, newGameData: List<GameBean>) {
        this.gameId = gameId
        val tempGameData = mutableListOf<GameBean>()
        var position = 0;
        newGameData.forEachIndexed() { index, item ->
            item.isSelect = gameId == item.gameId
            if (gameId == item.gameId) {
                position = index
            }
            tempGameData.add(item)
        }

        adapter.setNewInstance(tempGameData)

        // The scroll to the position found above runs 1000 ms after the new list is set.
        gameInfoRecyclerView.postDelayed(
            {
                layoutManage?.smoothScrollToPosition(
                    gameInfoRecyclerView,
                    RecyclerView.State(),
                    position
                )
            },
            1000
        )

    }

    /**
     * Notifies the listener first, then selects the bean; indexOf gives -1 when bean is null or
     * not in the list.
     */
    fun selectByEvent(bean: GameBean?) {
        safetyExecute {
            onGameSwitchChangeListener?.onGameSwitchChange(bean)
            handlerGameData(adapter.data.indexOf(bean))
        }
    }
}
