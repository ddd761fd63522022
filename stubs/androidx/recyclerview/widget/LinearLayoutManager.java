// Stand-in for androidx.recyclerview:recyclerview (LinearLayoutManager): only the members this project calls.
// Lays out every adapter item in one line (or, for GridLayoutManager, in rows of spans) and scrolls by
// offsetting the laid-out children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation;
    boolean mReverseLayout;
    /** How far the content is scrolled from its start along the orientation axis. */
    int mScrollOffset;
    /** Size of all laid-out items along the orientation axis. */
    int mContentExtent;
    /** Start of each position along the orientation axis, in content coordinates. */
    int[] mItemStarts = new int[0];
    int mPendingScrollPosition = RecyclerView.NO_POSITION;
    int mPendingScrollOffset = INVALID_OFFSET;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        mReverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            mScrollOffset = 0;
            requestLayout();
        }
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        if (reverseLayout != mReverseLayout) {
            mReverseLayout = reverseLayout;
            requestLayout();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Hooks for GridLayoutManager: a linear list is a grid with one span.
    int getSpanCountForLayout() {
        return 1;
    }

    int getSpanSizeForLayout(int position) {
        return 1;
    }

    void onSpanAssigned(View child, int spanIndex, int spanSize) {
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean vertical = mOrientation == VERTICAL;
        int count = state.getItemCount();
        int spanCount = Math.max(1, getSpanCountForLayout());
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossSpace = Math.max(0, vertical
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom());
        int mainStart = vertical ? getPaddingTop() : getPaddingLeft();
        mItemStarts = new int[count];
        int cursor = 0;
        int lineSize = 0;
        int span = 0;
        for (int i = 0; i < count; i++) {
            // Reverse layout here only lists positions from the last one at the top or left, with
            // scrolling starting there; androidx instead starts the layout at the bottom or right
            // end, with position 0 shown first.
            int position = mReverseLayout ? count - 1 - i : i;
            // A span size above the span count is cut to fit here, while androidx throws
            // IllegalArgumentException for it.
            int spanSize = Math.min(spanCount, Math.max(1, getSpanSizeForLayout(position)));
            if (span + spanSize > spanCount) {
                cursor += lineSize;
                lineSize = 0;
                span = 0;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            onSpanAssigned(child, span, spanSize);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int cellStart = 0;
            if (spanCount == 1) {
                measureChildWithMargins(child, 0, 0);
            } else {
                cellStart = crossSpace * span / spanCount;
                int cellSize = crossSpace * (span + spanSize) / spanCount - cellStart;
                measureInCell(child, lp, cellSize, vertical);
            }
            int childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            int left, top;
            if (vertical) {
                left = crossStart + cellStart;
                top = mainStart + cursor;
            } else {
                left = mainStart + cursor;
                top = crossStart + cellStart;
            }
            layoutDecoratedWithMargins(child, left, top, left + childWidth, top + childHeight);
            mItemStarts[position] = cursor;
            lineSize = Math.max(lineSize, vertical ? childHeight : childWidth);
            span += spanSize;
        }
        mContentExtent = cursor + lineSize;

        if (mPendingScrollPosition != RecyclerView.NO_POSITION && getMainMode() != View.MeasureSpec.UNSPECIFIED) {
            if (mPendingScrollPosition >= 0 && mPendingScrollPosition < count) {
                // Without an offset the item is moved to the start edge even when already visible;
                // androidx scrolls only as far as needed to show it.
                int offset = mPendingScrollOffset == INVALID_OFFSET ? 0 : mPendingScrollOffset;
                mScrollOffset = mItemStarts[mPendingScrollPosition] - offset;
            }
            mPendingScrollPosition = RecyclerView.NO_POSITION;
            mPendingScrollOffset = INVALID_OFFSET;
        }
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScrollOffset()));
        if (mScrollOffset != 0) {
            if (vertical) {
                offsetChildrenVertical(-mScrollOffset);
            } else {
                offsetChildrenHorizontal(-mScrollOffset);
            }
        }
    }

    /** Measures a grid cell: exact span size across, the usual rules along the scrolling axis. */
    private void measureInCell(View child, RecyclerView.LayoutParams lp, int cellSize, boolean vertical) {
        Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
        int hUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int vUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        int widthSpec, heightSpec;
        if (vertical) {
            widthSpec = getChildMeasureSpec(cellSize, View.MeasureSpec.EXACTLY, hUsed, lp.width, false);
            heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom() + vUsed, lp.height, true);
        } else {
            widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(), getPaddingLeft() + getPaddingRight() + hUsed, lp.width, true);
            heightSpec = getChildMeasureSpec(cellSize, View.MeasureSpec.EXACTLY, vUsed, lp.height, false);
        }
        child.measure(widthSpec, heightSpec);
    }

    private int getMainMode() {
        return mOrientation == VERTICAL ? getHeightMode() : getWidthMode();
    }

    private int availableSpace() {
        if (getMainMode() == View.MeasureSpec.UNSPECIFIED) {
            return mContentExtent;
        }
        return mOrientation == VERTICAL
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxScrollOffset() {
        return Math.max(0, mContentExtent - availableSpace());
    }

    private int scrollContentBy(int delta) {
        int target = Math.max(0, Math.min(mScrollOffset + delta, maxScrollOffset()));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        if (mOrientation == VERTICAL) {
            offsetChildrenVertical(-consumed);
        } else {
            offsetChildrenHorizontal(-consumed);
        }
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollContentBy(dx) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollContentBy(dy) : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, INVALID_OFFSET);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollOffset = offset;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return Math.min(availableSpace(), mContentExtent);
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        return mContentExtent;
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return Math.min(availableSpace(), mContentExtent);
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return mContentExtent;
    }

    // ---------------------------------------------------------------- visibility queries

    public int findFirstVisibleItemPosition() {
        return findVisiblePosition(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisiblePosition(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisiblePosition(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisiblePosition(false, true);
    }

    /** Smallest (first) or largest (last) position whose child lies (partly or fully) inside the list. */
    private int findVisiblePosition(boolean first, boolean completely) {
        if (mRecyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = mOrientation == VERTICAL;
        // The box includes the list's padding here; androidx counts only the area inside the
        // padding as visible.
        int boxStart = 0;
        int boxEnd = vertical ? mRecyclerView.getHeight() : mRecyclerView.getWidth();
        int result = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int start = vertical ? getDecoratedTop(child) : getDecoratedLeft(child);
            int end = vertical ? getDecoratedBottom(child) : getDecoratedRight(child);
            boolean visible = completely ? start >= boxStart && end <= boxEnd : start < boxEnd && end > boxStart;
            if (!visible) {
                continue;
            }
            int position = getPosition(child);
            if (result == RecyclerView.NO_POSITION || (first ? position < result : position > result)) {
                result = position;
            }
        }
        return result;
    }
}
