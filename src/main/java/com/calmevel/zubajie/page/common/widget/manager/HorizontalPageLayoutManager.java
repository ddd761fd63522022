/*
 * Lays out RecyclerView items in horizontal pages and keeps scrollOffset clamped between zero and
 * maxScrollOffset. Each scroll scraps the attached views, shifts by the clamped distance and hands
 * the refill to the native DyHjv. Initial layout is native too. The scroll bar uses page count
 * times view width as its range and one view width as its extent.
 */
package com.calmevel.zubajie.page.common.widget.manager;

import android.graphics.Rect;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    // 行数
    public int rows;

    // 列数
    public int columns;

    // 当前页
    public int currentPage;

    // 一页的条目数
    public int itemsPerPage;

    // 页数
    public int pageCount;

    // 子view的位置
    public SparseArray<Rect> childRects;

    // 页内间隔
    public int spacing = 0;

    // 页之间的间隔
    public int pageSpacing = 0;

    // 第一个可见的position
    public int firstVisibleItem;

    // 最大偏移量
    public int maxScrollOffset;

    // 总偏移量
    public int scrollOffset;

    // 子view的宽度
    public int itemWidth;

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        updatePageCount(state);
        // One view width per page, so 3 pages on a 1080 px view give a range of 3240.
        return pageCount * getWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Offset and page reset on detach, so a reattached view starts at page zero.
        scrollOffset = 0;
        currentPage = 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views go to scrap first, so DyHjv can rebuild the visible set from the
        // recycler.
        detachAndScrapAttachedViews(recycler);

        // 边界处理
        if (scrollOffset + dx > maxScrollOffset) {
            // Clamp dx so the offset stops at maxScrollOffset or zero; with offset 900, max 1000
            // and dx 300, dx becomes 100.
            dx = maxScrollOffset - scrollOffset;
        } else if (scrollOffset + dx < 0) {
            dx = 0 - scrollOffset;
        }

        // 位移
        scrollOffset += dx;
        offsetChildrenHorizontal(-dx);

        DyHjv(recycler, state);

        // The clamped distance tells RecyclerView how much of the requested scroll was consumed.
        return dx;
    }

    // 填充子view，由原生代码实现
    public final native void DyHjv(RecyclerView.Recycler recycler, RecyclerView.State state);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return null;
    }

    @Override
    public native void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state);


    public final int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public final int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public final void updatePageCount(RecyclerView.State state) {
        // Ceiling division: 10 items at 4 per page give 2 full pages plus 1 for the remainder, so
        // 3. itemsPerPage must not be zero.
        pageCount = state.getItemCount() / itemsPerPage + (state.getItemCount() % itemsPerPage == 0 ? 0 : 1);
    }

}
