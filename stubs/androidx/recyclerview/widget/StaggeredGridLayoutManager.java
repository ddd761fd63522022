// Stand-in for androidx.recyclerview:recyclerview (StaggeredGridLayoutManager): only the members this project calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/** Puts every item into the currently shortest of spanCount lanes; full-span items cross all lanes. */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mSpanCount;
    private int mOrientation;
    private int mScrollOffset;
    private int mContentExtent;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        setOrientation(orientation);
        setSpanCount(spanCount);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation.");
        }
        mOrientation = orientation;
        requestLayout();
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
        if (mOrientation == HORIZONTAL) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        boolean vertical = mOrientation == VERTICAL;
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossSpace = Math.max(0, vertical
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom());
        int mainStart = vertical ? getPaddingTop() : getPaddingLeft();
        int[] lanes = new int[mSpanCount];
        // This binds and places every item on each layout pass, with no recycling, whereas the
        // library lays out only the items that fill the visible area.
        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int laneStart;
            int cellStart;
            int cellSize;
            if (lp.mFullSpan) {
                laneStart = max(lanes);
                lp.mSpanIndex = 0;
                cellStart = 0;
                cellSize = crossSpace;
            } else {
                int lane = 0;
                for (int i = 1; i < mSpanCount; i++) {
                    if (lanes[i] < lanes[lane]) {
                        lane = i;
                    }
                }
                lp.mSpanIndex = lane;
                laneStart = lanes[lane];
                cellStart = crossSpace * lane / mSpanCount;
                cellSize = crossSpace * (lane + 1) / mSpanCount - cellStart;
            }
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            int hUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int vUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            if (vertical) {
                child.measure(getChildMeasureSpec(cellSize, View.MeasureSpec.EXACTLY, hUsed, lp.width, false),
                        getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom() + vUsed, lp.height, true));
            } else {
                child.measure(getChildMeasureSpec(getWidth(), getWidthMode(), getPaddingLeft() + getPaddingRight() + hUsed, lp.width, true),
                        getChildMeasureSpec(cellSize, View.MeasureSpec.EXACTLY, vUsed, lp.height, false));
            }
            int childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            int left = vertical ? crossStart + cellStart : mainStart + laneStart;
            int top = vertical ? mainStart + laneStart : crossStart + cellStart;
            layoutDecoratedWithMargins(child, left, top, left + childWidth, top + childHeight);
            int laneEnd = laneStart + (vertical ? childHeight : childWidth);
            if (lp.mFullSpan) {
                java.util.Arrays.fill(lanes, laneEnd);
            } else {
                lanes[lp.mSpanIndex] = laneEnd;
            }
        }
        mContentExtent = max(lanes);
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScrollOffset()));
        if (vertical) {
            offsetChildrenVertical(-mScrollOffset);
        } else {
            offsetChildrenHorizontal(-mScrollOffset);
        }
    }

    private static int max(int[] values) {
        int result = 0;
        for (int value : values) {
            result = Math.max(result, value);
        }
        return result;
    }

    private int maxScrollOffset() {
        int mode = mOrientation == VERTICAL ? getHeightMode() : getWidthMode();
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            return 0;
        }
        int available = mOrientation == VERTICAL
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, mContentExtent - available);
    }

    /**
     * This only shifts views that are already laid out, whereas the library also lays out items
     * that scroll into view and recycles those that leave.
     */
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
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return mContentExtent;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        return mContentExtent;
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        boolean mFullSpan;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        public final int getSpanIndex() {
            return mSpanIndex;
        }

        public boolean isFullSpan() {
            return mFullSpan;
        }

        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }
    }
}
