package com.calmevel.zubajie.page.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallario.expand.getDp

/**
 * Spacing of the home account grid: [edge] at the list's sides, [space] between the columns and
 * below every card; the first row also gets [space] above it.
 */
class HomeAccountItemDecoration(
    private val edge: Int = 12.getDp(),
    private val space: Int = 8.getDp()
) : RecyclerView.ItemDecoration() {

    /**
     * Spacing is worked out from the span layout, so any GridLayoutManager span count works
     * without other setup.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed has no adapter position and gets no spacing.
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager as? GridLayoutManager
        val spanCount = manager?.spanCount ?: 1
        val lookup = manager?.spanSizeLookup
        val spanSize = lookup?.getSpanSize(position) ?: 1
        val spanIndex = lookup?.getSpanIndex(position, spanCount) ?: 0
        // Without a GridLayoutManager each item is its own row, so only position 0 gets the top
        // space.
        val groupIndex = lookup?.getSpanGroupIndex(position, spanCount) ?: position
        if (spanSize >= spanCount) {
            outRect.left = edge
            outRect.right = edge
        } else {
            // Each column gives up the same total width: edge + space spread evenly.
            outRect.left = edge - spanIndex * (2 * edge - space) / spanCount
            outRect.right = (spanIndex + 1) * (2 * edge - space) / spanCount - edge + space
            if (spanCount == 1) {
                outRect.left = edge
                outRect.right = edge
            }
        }
        outRect.top = if (groupIndex == 0) space else 0
        outRect.bottom = space
    }
}
