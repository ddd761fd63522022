package com.calmevel.zubajie.utils.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.decoration.DividerDrawer

/**
 * Spacing (and optional dividers) of a linear list. [firstSpace] is the gap along the scrolling
 * direction (between items: top/bottom in a vertical list, left/right in a horizontal one),
 * [secondSpace] the margin across it (left/right in a vertical list). With the "include border"
 * flags the gap is also put before the first and after the last item (first space) or on both
 * sides (second space). A [DividerDrawer] draws into the gaps between items, and into the outer
 * gaps whose border is visible.
 */
class LinearItemDecoration(private val firstSpace: Int, private val secondSpace: Int) : AbsItemDecoration(firstSpace, 0) {

    private var firstSpaceIncludeBorder = true
    private var secondSpaceIncludeBorder = true
    private var firstBorderVisible = false
    private var secondBorderVisible = false

    fun setFirstSpaceIncludeBorder(include: Boolean) {
        firstSpaceIncludeBorder = include
    }

    fun setSecondSpaceIncludeBorder(include: Boolean) {
        secondSpaceIncludeBorder = include
    }

    /** Draws a divider in the gap before the first item. */
    fun setFirstBorderVisible(visible: Boolean) {
        firstBorderVisible = visible
    }

    /** Draws a divider in the gap after the last item. */
    fun setSecondBorderVisible(visible: Boolean) {
        secondBorderVisible = visible
    }

    fun setDividerDrawer(drawer: DividerDrawer?) {
        // The drawer is kept in the inherited groupProvider, and onDraw draws nothing while it is
        // null.
        groupProvider = drawer
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val count = layoutManager.itemCount
        // Only the gap before an item is added between items, so neighbours are one firstSpace
        // apart rather than two.
        val before = if (position == 0) (if (firstSpaceIncludeBorder) firstSpace else 0) else firstSpace
        // For firstSpace 16, three items and borders on, the top offsets are 16, 16, 16 and the
        // bottom offsets 0, 0, 16.
        val after = if (position == count - 1 && firstSpaceIncludeBorder) firstSpace else 0
        // The cross margin goes on both sides or on neither.
        val side = if (secondSpaceIncludeBorder) secondSpace else 0
        if (isVertical(layoutManager)) {
            outRect.set(side, before, side, after)
        } else {
            outRect.set(before, side, after, side)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawer = groupProvider ?: return
        val layoutManager = parent.layoutManager ?: return
        val vertical = isVertical(layoutManager)
        val count = layoutManager.itemCount
        // Only attached children are drawn, and first and last are judged by adapter position and
        // itemCount, not by child index.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child) ?: continue
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            getViewBounds(child, tempRect)
            // Gap rectangles are measured from tempRect, so both calls must run before them.
            offsetByTranslation(child, tempRect)
            val mainGravity = resolveGravity(parent, layoutManager, holder, position)
            val crossGravity = resolveGravityAlt(parent, layoutManager, holder, position)
            // The gap before the item: between two items, or before the first when shown.
            val before = if (position == 0) (if (firstSpaceIncludeBorder && firstBorderVisible) firstSpace else 0) else firstSpace
            if (before > 0) {
                if (vertical) {
                    spareRect.set(tempRect.left, tempRect.top - before, tempRect.right, tempRect.top)
                } else {
                    spareRect.set(tempRect.left - before, tempRect.top, tempRect.left, tempRect.bottom)
                }
                // A copy is passed because spareRect is reused for the next gap and the next
                // child.
                drawer.onDraw(parent, canvas, mainGravity, crossGravity, dividerPaint, Rect(spareRect))
            }
            // The firstSpace > 0 check skips an empty rectangle, as before > 0 does above.
            if (position == count - 1 && firstSpaceIncludeBorder && secondBorderVisible && firstSpace > 0) {
                if (vertical) {
                    spareRect.set(tempRect.left, tempRect.bottom, tempRect.right, tempRect.bottom + firstSpace)
                } else {
                    spareRect.set(tempRect.right, tempRect.top, tempRect.right + firstSpace, tempRect.bottom)
                }
                drawer.onDraw(parent, canvas, mainGravity, crossGravity, dividerPaint, Rect(spareRect))
            }
        }
    }
}
