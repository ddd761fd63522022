// Stand-in for androidx.viewpager2:viewpager2 (ViewPager2): only the members this project calls.
// Pages come from a RecyclerView.Adapter and are shown by an inner RecyclerView (its first child):
// the current page fills the pager, neighbours within the offscreen limit sit next to it off screen.
// setCurrentItem jumps without animation; fake drags move the pages by the dragged distance.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private final PagerRecyclerView mRecyclerView;
    private final PagerLayoutManager mLayoutManager;
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            clampCurrentItem();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            clampCurrentItem();
        }
    };
    private int mCurrentItem;
    private int mLastSelectedDispatched = RecyclerView.NO_POSITION;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private boolean mUserInputEnabled = true;
    private PageTransformer mPageTransformer;
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mFakeDragging;
    /** Distance scrolled past the current page by a fake drag, in pixels (positive = towards later pages). */
    private float mDragScroll;

    public ViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new PagerRecyclerView(context);
        mRecyclerView.setId(View.generateViewId());
        mLayoutManager = new PagerLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---------------------------------------------------------------- adapter and current item

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        mRecyclerView.setAdapter(adapter);
        mCurrentItem = 0;
        mLastSelectedDispatched = RecyclerView.NO_POSITION;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // There is no fake-drag check; the library throws IllegalStateException when this is
        // called during a fake drag.
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            // Nothing to select, as in the library: the request is dropped.
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == mCurrentItem && mScrollState == SCROLL_STATE_IDLE) {
            return;
        }
        mCurrentItem = item;
        mDragScroll = 0;
        // SETTLING and IDLE are reported back to back with no scroll events between; the library
        // reports them around an animated scroll.
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        dispatchSelected(item);
        dispatchScrolled(item, 0f, 0);
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_IDLE);
        }
        mRecyclerView.requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    private void clampCurrentItem() {
        RecyclerView.Adapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int clamped = Math.max(0, Math.min(mCurrentItem, count - 1));
        if (clamped != mCurrentItem) {
            mCurrentItem = clamped;
            if (count > 0) {
                dispatchSelected(clamped);
            }
        }
    }

    // ---------------------------------------------------------------- settings

    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return mLayoutManager.getOrientation();
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        mOffscreenPageLimit = limit;
        mRecyclerView.requestLayout();
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void setPageTransformer(@Nullable PageTransformer transformer) {
        mPageTransformer = transformer;
        mRecyclerView.requestLayout();
    }

    public int getScrollState() {
        return mScrollState;
    }

    // ---------------------------------------------------------------- callbacks

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrollStateChanged(state);
        }
    }

    private void dispatchSelected(int position) {
        mLastSelectedDispatched = position;
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(position);
        }
    }

    private void dispatchScrolled(int position, float offset, int offsetPx) {
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrolled(position, offset, offsetPx);
        }
    }

    // ---------------------------------------------------------------- fake drag

    public boolean beginFakeDrag() {
        if (mFakeDragging) {
            return false;
        }
        mFakeDragging = true;
        mDragScroll = 0;
        setScrollState(SCROLL_STATE_DRAGGING);
        return true;
    }

    /** Moves the pages by offsetPx as a finger would: a negative value moves towards later pages. */
    public boolean fakeDragBy(float offsetPx) {
        if (!mFakeDragging) {
            // Without a fake drag this throws; the library returns false.
            throw new IllegalStateException("Cannot drag without calling beginFakeDrag() first");
        }
        int pageSize = pageSize();
        RecyclerView.Adapter adapter = getAdapter();
        if (pageSize <= 0 || adapter == null || adapter.getItemCount() == 0) {
            return true;
        }
        float min = -mCurrentItem * (float) pageSize;
        float max = (adapter.getItemCount() - 1 - mCurrentItem) * (float) pageSize;
        mDragScroll = Math.max(min, Math.min(max, mDragScroll - offsetPx));
        float absolute = mCurrentItem * (float) pageSize + mDragScroll;
        int position = (int) Math.floor(absolute / pageSize);
        int offsetPixels = Math.round(absolute - position * (float) pageSize);
        dispatchScrolled(position, offsetPixels / (float) pageSize, offsetPixels);
        mRecyclerView.requestLayout();
        return true;
    }

    /** Ends the drag on the page nearest to where the pages were dragged. */
    public boolean endFakeDrag() {
        if (!mFakeDragging) {
            // Without a fake drag this throws; the library returns false.
            throw new IllegalStateException("Cannot end fake drag: no fake drag in progress. Call beginFakeDrag first.");
        }
        mFakeDragging = false;
        int pageSize = pageSize();
        int target = mCurrentItem;
        if (pageSize > 0) {
            // The target is the nearest page by position only; the library lets drag velocity
            // fling to the next page and animates the settle.
            target = Math.round((mCurrentItem * (float) pageSize + mDragScroll) / pageSize);
        }
        mDragScroll = 0;
        setScrollState(SCROLL_STATE_SETTLING);
        if (target != mCurrentItem) {
            mCurrentItem = target;
            dispatchSelected(target);
        }
        dispatchScrolled(mCurrentItem, 0f, 0);
        setScrollState(SCROLL_STATE_IDLE);
        mRecyclerView.requestLayout();
        return true;
    }

    public boolean isFakeDragging() {
        return mFakeDragging;
    }

    private int pageSize() {
        return getOrientation() == ORIENTATION_HORIZONTAL
                ? mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight()
                : mRecyclerView.getHeight() - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom();
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = mRecyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mRecyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, mRecyclerView.getMeasuredState()),
                resolveSizeAndState(height, heightMeasureSpec,
                        mRecyclerView.getMeasuredState() << MEASURED_HEIGHT_STATE_SHIFT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(),
                r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With user input off, this takes every touch away from the pages' own views; the library
        // only stops swiping, and pages still get touches.
        return !mUserInputEnabled || super.onInterceptTouchEvent(ev);
    }

    /** Called after the inner list placed its pages: reports the first selection and applies the transformer. */
    private void onPagesLaidOut() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0 && mLastSelectedDispatched != mCurrentItem && !mFakeDragging) {
            dispatchSelected(mCurrentItem);
            dispatchScrolled(mCurrentItem, 0f, 0);
        }
        int pageSize = pageSize();
        if (mPageTransformer == null || pageSize <= 0) {
            return;
        }
        boolean horizontal = getOrientation() == ORIENTATION_HORIZONTAL;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View page = mRecyclerView.getChildAt(i);
            int start = horizontal ? page.getLeft() - mRecyclerView.getPaddingLeft() : page.getTop() - mRecyclerView.getPaddingTop();
            mPageTransformer.transformPage(page, start / (float) pageSize);
        }
    }

    // ================================================================ nested types

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        /** position: 0 for the page in view, -1 one page before it, 1 one page after it. */
        void transformPage(@NonNull View page, float position);
    }

    private final class PagerRecyclerView extends RecyclerView {
        PagerRecyclerView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return mUserInputEnabled && super.onInterceptTouchEvent(e);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            onPagesLaidOut();
        }
    }

    /** Places the current page over the whole list and its neighbours (within the limit) beside it. */
    private final class PagerLayoutManager extends LinearLayoutManager {
        PagerLayoutManager(Context context) {
            super(context, RecyclerView.HORIZONTAL, false);
        }

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Touch scrolling never moves the pages; only fake drags and setCurrentItem change
            // what is shown, unlike the library's swipe paging.
            return 0;
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            return 0;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            detachAndScrapAttachedViews(recycler);
            int count = state.getItemCount();
            if (count == 0) {
                return;
            }
            boolean horizontal = getOrientation() == ORIENTATION_HORIZONTAL;
            int width = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
            int height = Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
            int pageSize = horizontal ? width : height;
            int current = Math.max(0, Math.min(mCurrentItem, count - 1));
            // OFFSCREEN_PAGE_LIMIT_DEFAULT lays out only the current page here; the library leaves
            // neighbours to RecyclerView's own caching.
            int limit = Math.max(mOffscreenPageLimit, 0);
            int first = current - limit;
            int last = current + limit;
            if (mDragScroll < 0) {
                first = Math.min(first, current - (int) Math.ceil(-mDragScroll / Math.max(1, pageSize)));
            } else if (mDragScroll > 0) {
                last = Math.max(last, current + (int) Math.ceil(mDragScroll / Math.max(1, pageSize)));
            }
            first = Math.max(0, first);
            last = Math.min(count - 1, last);
            int drag = Math.round(mDragScroll);
            for (int position = first; position <= last; position++) {
                View page = recycler.getViewForPosition(position);
                addView(page);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) page.getLayoutParams();
                int pageWidth = Math.max(0, width - lp.leftMargin - lp.rightMargin);
                int pageHeight = Math.max(0, height - lp.topMargin - lp.bottomMargin);
                page.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY));
                int shift = (position - current) * pageSize - drag;
                int left = getPaddingLeft() + (horizontal ? shift : 0);
                int top = getPaddingTop() + (horizontal ? 0 : shift);
                layoutDecoratedWithMargins(page, left, top, left + width, top + height);
            }
        }
    }
}
