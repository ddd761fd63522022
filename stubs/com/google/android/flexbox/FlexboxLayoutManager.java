// Stand-in for com.google.android.flexbox:flexbox (FlexboxLayoutManager): only the members this
// project calls. Lays items out in horizontal lines (ROW, or right-to-left for ROW_REVERSE),
// starting a new line when the next item does not fit (unless NOWRAP), and scrolls vertically.
// Column directions are laid out as rows.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection;
    private int flexWrap;
    private int scrollOffset = 0;
    private int contentHeight = 0;

    public FlexboxLayoutManager(Context context) {
        this(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public FlexboxLayoutManager(Context context, int flexDirection) {
        this(context, flexDirection, FlexWrap.WRAP);
    }

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        this.flexDirection = flexDirection;
        this.flexWrap = flexWrap;
    }

    public FlexboxLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This stub ignores the XML attributes and always uses ROW with WRAP. The library takes
        // the direction from the RecyclerView orientation and reverseLayout attributes.
        this(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean reverse = flexDirection == FlexDirection.ROW_REVERSE;
        int left = getPaddingLeft();
        int right = getWidthMode() == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : getWidth() - getPaddingRight();
        int lineTop = getPaddingTop();
        int lineHeight = 0;
        int cursor = 0; // used width in the current line
        int count = state.getItemCount();
        for (int position = 0; position < count; position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // WRAP_REVERSE wraps like WRAP here, while the library stacks its lines in reverse
            // order.
            boolean wrap = flexWrap != FlexWrap.NOWRAP;
            if (wrap && cursor > 0 && (long) left + cursor + w > right) {
                lineTop += lineHeight;
                lineHeight = 0;
                cursor = 0;
            }
            int x = reverse && right != Integer.MAX_VALUE ? right - cursor - w : left + cursor;
            layoutDecoratedWithMargins(child, x, lineTop, x + w, lineTop + h);
            cursor += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = lineTop + lineHeight - getPaddingTop();
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        if (scrollOffset != 0) offsetChildrenVertical(-scrollOffset);
    }

    private int visibleHeight() {
        if (getHeightMode() == View.MeasureSpec.UNSPECIFIED) return contentHeight;
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - visibleHeight());
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        View view = findViewByPosition(position);
        if (view != null) {
            scrollOffset = Math.max(0, Math.min(scrollOffset + getDecoratedTop(view) - getPaddingTop(), maxScroll()));
            requestLayout();
        }
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return visibleHeight();
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return contentHeight;
    }

    /** Layout params of items in a flexbox list. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
