/*
 * Base class for the collect and footprint child fragments, holding the edit-mode flag and the
 * filter choices that both share. setBeginEdit forwards only real changes to the subclass's
 * beginEdit. config decides whether the filters changed and, if so, stores them, scrolls to the
 * top and schedules refreshData 100 ms later through mHandler.
 */
package com.calmevel.zubajie.page.home

import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zubajie.base.BaseFragment

sealed class CollectChildFragmentSealed : BaseFragment() {
    abstract var beginEditHandler: ((Boolean) -> Unit)?

    abstract fun beginEdit(isBegin: Boolean)

    private var editing = false

    var currentCollectFilterGame = CollectFilterGame.gameAll
    var currentCollectFilterState = CollectFilterState.stateAll
    var currentCollectFilterSort = CollectFilterSort.sortDefault
    var currentCollectFilterDate = CollectFilterDate.dateAll

    fun isBeginEdit(): Boolean {
        return editing
    }

    fun setBeginEdit(isBeginEdit: Boolean) {
        if (isBeginEdit != editing) {
            editing = isBeginEdit
            beginEdit(isBeginEdit)
        }
    }

    abstract fun getRecycleView(): RecyclerView

    fun config(
        game: CollectFilterGame,
        state: CollectFilterState,
        sort: CollectFilterSort,
        date: CollectFilterDate,
    ) {
        // Game and state always count. Date counts only for UserFootPointFragmentImpl and sort
        // only for UserCollectFragmentImpl, so on the collect tab a new date alone leaves
        // isChanged false and nothing is stored or refreshed.
        var isChanged: Boolean = (currentCollectFilterGame != game) || (currentCollectFilterState != state)
        when (this) {
            is UserFootPointFragmentImpl -> {
                isChanged = (isChanged || (currentCollectFilterDate != date))
            }

            is UserCollectFragmentImpl -> {
                isChanged = (isChanged || (currentCollectFilterSort != sort))
            }
        }
        // All four values are stored even when only one of them counted, so a date picked on the
        // collect tab is kept once game, state or sort changes.
        if (isChanged) {
            currentCollectFilterGame = game
            currentCollectFilterSort = sort
            currentCollectFilterState = state
            currentCollectFilterDate = date
            getRecycleView().scrollToPosition(0)
            mHandler.postDelayed({ refreshData() }, 100)
        }
    }

    abstract fun refreshData()
}
