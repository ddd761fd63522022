package com.calmevel.zubajie.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing of a vertical grid: [horizontalSpace] between columns and [verticalSpace] between
 * rows, shared so that every column keeps the same width. With [includeHorizontalEdge] the column
 * gap is also put on the left and right of the grid, with [includeVerticalEdge] the row gap above
 * the first and below the last row.
 */
class GridItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val includeHorizontalEdge: Boolean,
    private val includeVerticalEdge: Boolean
) : AbsItemDecoration(horizontalSpace, 0) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val holder = parent.getChildViewHolder(view) ?: return
        // The floor of 1 keeps the divisions below from dividing by zero.
        val spanCount = getSpanCount2(layoutManager).coerceAtLeast(1)
        val column = getSpanIndex2(holder)
        if (includeHorizontalEdge) {
            // With edges, each column's left plus right is horizontalSpace * (n + 1) / n. For
            // space 30 and 3 columns the insets are 30/10, 20/20 and 10/30, and each pair sums to
            // 40.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount
            outRect.right = (column + 1) * horizontalSpace / spanCount
        } else {
            // Without edges, each column's insets sum to horizontalSpace * (n - 1) / n. For space
            // 30 and 3 columns they are 0/20, 10/10 and 20/0, so each inner gap is 30.
            outRect.left = column * horizontalSpace / spanCount
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        }
        val firstRow = position < spanCount
        // Rows come from position / spanCount, which holds only while every item fills one span. A
        // short last row still counts as the last row.
        val lastRow = position / spanCount == (layoutManager.itemCount - 1) / spanCount
        outRect.top = if (firstRow) (if (includeVerticalEdge) verticalSpace else 0) else verticalSpace
        outRect.bottom = if (lastRow && includeVerticalEdge) verticalSpace else 0
    }
}
