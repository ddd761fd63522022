/*
 * Paging helper whose listeners reach its state only through static accessors that take the helper
 * as an argument. The scroll listener feeds every dx and dy into the accumulators. Once scrolling
 * stops, it reads the offset along the current orientation. The fling listener reads the start
 * offset and then that same orientation's offset. ORIENTATION.NULL turns the paging paths of both
 * listeners off.
 */
package com.calmevel.zubajie.page.common.widget.manager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页滑动Helper类
 */

public class PagingScrollHelper {
    public static int accumulateScrollX(PagingScrollHelper helper, int dx) {
        throw null;
    }

    public static int accumulateScrollY(PagingScrollHelper helper, int dy) {
        throw null;
    }

    public static ORIENTATION getOrientation(PagingScrollHelper helper) {
        throw null;
    }

    public static int getOffsetX(PagingScrollHelper helper) {
        throw null;
    }

    public static int getStartOffset(PagingScrollHelper helper) {
        throw null;
    }

    public static int getOffsetY(PagingScrollHelper helper) {
        throw null;
    }

    public class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs only once the list has
            // stopped and an orientation is set.
            if (newState == 0 && PagingScrollHelper.getOrientation(null) != ORIENTATION.NULL) {
                if (PagingScrollHelper.getOrientation(null) == ORIENTATION.VERTICAL) {
                    PagingScrollHelper.getOffsetY(null);
                    throw null;
                }
                PagingScrollHelper.getOffsetX(null);
                throw null;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Both axes are accumulated on every callback, whatever the orientation.
            PagingScrollHelper.accumulateScrollY(null, dy);
            PagingScrollHelper.accumulateScrollX(null, dx);
        }
    }

    public class MyOnFlingListener extends RecyclerView.OnFlingListener {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if (PagingScrollHelper.getOrientation(null) == ORIENTATION.NULL) {
                // Returning false leaves the fling to RecyclerView's default handling.
                return false;
            }
            PagingScrollHelper.getStartOffset(null);
            if (PagingScrollHelper.getOrientation(null) == ORIENTATION.VERTICAL) {
                PagingScrollHelper.getOffsetY(null);
                throw null;
            }
            PagingScrollHelper.getOffsetX(null);
            throw null;
        }
    }

    public static enum ORIENTATION {
        /**
         * NULL marks no paging direction, making both listeners skip their paging logic.
         */
        HORIZONTAL, VERTICAL, NULL
    }
}
