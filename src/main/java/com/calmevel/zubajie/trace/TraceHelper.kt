/*
 * Reports which items of a RecyclerView with a LinearLayoutManager ended up fully on screen.
 * setOnScrollStatusListener stores the view and listener and registers a scroll listener. Each
 * time scrolling settles to idle, the first and last fully visible adapter positions are computed,
 * and every position between them is passed to the listener's enter callback.
 * dealScrollEventDelayed runs the same computation one second later without needing a scroll. The
 * visibility check reads the stored RecyclerView, so setOnScrollStatusListener must come first;
 * until then no item counts as visible and nothing is reported.
 */
package com.calmevel.zubajie.trace

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils

class TraceHelper {

    private var recyclerView: RecyclerView? = null
    private var listener: OnScrollStatusListener? = null

    /**
     * Built lazily as one instance. Only the transition to idle triggers reporting, so drag and
     * fling states are ignored. Other layout manager types are skipped.
     */
    private val recyclerScrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val (firstItemPosition, lastItemPosition) =
                            findVisiblePositions(layoutManager)
                        if (firstItemPosition != -1 && lastItemPosition != -1) {
                            dealScrollEvent(firstItemPosition, lastItemPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * 找到第一个和最后一个被完全展示出来的item
     */
    private fun findVisiblePositions(layoutManager: LinearLayoutManager): Pair<Int, Int> {
        // Walks from the first to the last partly visible position and returns the first
        // contiguous run of fully visible items. Example: if positions 3..7 are on screen and only
        // 3 and 7 are cut off, it returns 4 to 6. If 6 were also cut off, it would stop there and
        // return 4 to 5.
        var firstItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        //计算可能部分完全部分完全都被刷新出来的item的第一个位置
        if (firstItemPosition == RecyclerView.NO_POSITION ||
            lastItemPosition == RecyclerView.NO_POSITION
        ) {
            return -1 to -1
        }
        // A reversed or missing range yields the -1 sentinel that both callers check before
        // reporting.
        if (firstItemPosition > lastItemPosition) return -1 to -1

        var firstFullyVisibleItemPosition: Int = -1
        var lastFullyVisibleItemPosition: Int = -1

        //遍历这些item，判断这些item是否被完全刷新出来
        while (true) {
            val isItemCompletelyVisible = isItemCompletelyVisible(layoutManager, firstItemPosition)
            if (isItemCompletelyVisible) {
                if (firstFullyVisibleItemPosition == -1) {
                    firstFullyVisibleItemPosition = firstItemPosition
                }
                lastFullyVisibleItemPosition = firstItemPosition
            } else if (firstFullyVisibleItemPosition != -1) {
                //如果找到了第一个完全刷新出来的，又找到了一个没有完全刷新出来的，就可以立即结束遍历了，加快效率
                break
            }
            // This ends the loop at the last visible position even when no item was fully visible,
            // so the result stays -1 to -1.
            if (firstItemPosition == lastItemPosition) {
                break
            }
            firstItemPosition += 1
        }

        // 如果找到了第一个和最后一个被完全展示的item，则输出它们

        return firstFullyVisibleItemPosition to lastFullyVisibleItemPosition
    }

    /**
     * 判断指定位置的 item 是否完全展示
     */
    private fun isItemCompletelyVisible(layoutManager: LinearLayoutManager, position: Int): Boolean {
        // A position with no bound view holder, or a helper with no RecyclerView yet, counts as
        // not completely visible.
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        val itemView = holder?.itemView ?: return false
        val recyclerViewRect = Rect()
        // getDecoratedBoundsWithMargins includes decorations and margins, so an item whose margin
        // is clipped by the visible area does not count as fully shown.
        recyclerView?.getLocalVisibleRect(recyclerViewRect)
        val itemRect = Rect()
        layoutManager.getDecoratedBoundsWithMargins(itemView, itemRect)
        // Only the axis of scrolling is compared. A vertical list ignores horizontal clipping.
        return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            itemRect.top >= recyclerViewRect.top && itemRect.bottom <= recyclerViewRect.bottom
        } else {
            itemRect.left >= recyclerViewRect.left && itemRect.right <= recyclerViewRect.right
        }
    }

    fun setOnScrollStatusListener(recyclerView: RecyclerView, listener: OnScrollStatusListener?) {
        // This view is the one isItemCompletelyVisible reads.
        this.recyclerView = recyclerView
        this.listener = listener
        recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    public fun dealScrollEvent(start: Int, end: Int) {
        // Rejects negative or reversed ranges. The range is inclusive, so 4..6 calls
        // onSelectEnterPosition for 4, 5 and 6, and start equal to end reports one position.
        if (end < 0 || start < 0 || end - start < 0 || start > end) return
        for (index in start..end) {
            listener?.onSelectEnterPosition(index)
        }
    }

    /**
     * 延时后处理
     */
    public fun dealScrollEventDelayed(layoutManager: LinearLayoutManager) {
        // Waits 1000 ms, then runs on the UI thread. Any exception from the lookup is printed and
        // swallowed.
        ThreadUtils.runOnUiThreadDelayed(
            {
                try {
                    val (firstItemPosition, lastItemPosition) =
                        findVisiblePositions(layoutManager)
                    if (firstItemPosition != -1 && lastItemPosition != -1) {
                        dealScrollEvent(firstItemPosition, lastItemPosition)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            1000L
        )
    }

    public interface OnScrollStatusListener {
        public fun onSelectEnterPosition(position: Int)
        public fun onSelectExitPosition(position: Int)
    }
}
