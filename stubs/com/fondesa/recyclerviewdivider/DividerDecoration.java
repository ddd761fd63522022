// Stand-in for com.github.fondesa:recycler-view-divider (DividerDecoration): only the members this
// project calls. Spaces items of linear and grid lists by the divider size: between lines, between
// grid columns, and optionally before the first line, after the last line and on both sides.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final boolean sides;
    private final boolean first;
    private final boolean last;

    DividerDecoration(int size, boolean sides, boolean first, boolean last) {
        this.size = size;
        this.sides = sides;
        this.first = first;
        this.last = last;
    }

    public static DividerBuilder builder(Context context) {
        return new DividerBuilder(context);
    }

    /** Adds this decoration to [recyclerView], replacing it if it was already added there. */
    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? state.getItemCount() : adapter.getItemCount();
        if (position == RecyclerView.NO_POSITION || count <= 0) return;

        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean vertical = !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        int spanCount = 1;
        int column = 0;
        int line = position;
        int lastLine = count - 1;
        int spanSize = 1;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = Math.max(1, grid.getSpanCount());
            column = lookup.getSpanIndex(position, spanCount);
            spanSize = Math.min(spanCount, Math.max(1, lookup.getSpanSize(position)));
            line = lookup.getSpanGroupIndex(position, spanCount);
            lastLine = lookup.getSpanGroupIndex(count - 1, spanCount);
        }

        // Along the scrolling direction: space between lines, plus before the first / after the last.
        int before = line == 0 ? (first ? size : 0) : 0;
        int after = line == lastLine ? (last ? size : 0) : size;

        // Across: split the column gaps (and side gaps) so every cell gets the same width.
        int startEdge = column;
        int endEdge = column + spanSize;
        int crossStart;
        int crossEnd;
        if (sides) {
            crossStart = size - startEdge * size / spanCount;
            crossEnd = endEdge * size / spanCount;
        } else {
            crossStart = startEdge * size / spanCount;
            crossEnd = size - endEdge * size / spanCount;
        }

        if (vertical) {
            outRect.set(crossStart, before, crossEnd, after);
        } else {
            outRect.set(before, crossStart, after, crossEnd);
        }
    }
}
