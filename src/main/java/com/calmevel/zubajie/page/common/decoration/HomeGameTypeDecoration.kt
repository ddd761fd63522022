package com.calmevel.zubajie.page.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallario.expand.getDp

/**
 * Spacing of the home game strip (a horizontal list): a 12dp margin before the first and after
 * the last game, 8dp between games.
 */
class HomeGameTypeDecoration(
    private val edge: Int = 12.getDp(),
    private val space: Int = 8.getDp()
) : RecyclerView.ItemDecoration() {

    /**
     * Mid items get space/2 on each side, so neighbours sit space apart: 4dp + 4dp = 8dp with the
     * defaults. The first item gets edge on the left and the last gets edge on the right. A single
     * item gets edge on both sides.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edge else space / 2
        outRect.right = if (position == count - 1) edge else space / 2
    }
}
