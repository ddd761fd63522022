// Stand-in for io.github.scwang90:refresh-layout-kernel (SmartRefreshLayout): only the members this
// project calls. Hosts one content view with a spinner header above it and a spinner footer below;
// pulling past the header/footer height (or autoRefresh) starts a refresh/load and calls the listener.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private MaterialHeader header;
    private final ProgressBar footer;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData = false;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    /** Vertical shift of the content: positive shows the header, negative the footer. */
    private int offset = 0;
    private final int touchSlop;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footer = new ProgressBar(context);
        footer.setIndeterminate(true);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof MaterialHeader) {
            if (header != null) removeView(header);
            header = (MaterialHeader) child;
        }
        super.addView(child, index, params);
    }

    private MaterialHeader header() {
        if (header == null) {
            addView(new MaterialHeader(getContext()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return header;
    }

    /** The first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MaterialHeader h = header();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerH = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View content = content();
        int contentH = 0;
        if (content != null && content.getVisibility() != GONE) {
            int hSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY);
            content.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY), hSpec);
            contentH = content.getMeasuredHeight();
        }
        int wrapSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        h.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY), wrapSpec);
        footer.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY), wrapSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentH + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        View content = content();
        int contentH = 0;
        if (content != null) {
            contentH = content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), top + contentH);
        }
        MaterialHeader h = header();
        h.layout(left, top - h.getMeasuredHeight(), left + h.getMeasuredWidth(), top);
        footer.layout(left, top + contentH, left + footer.getMeasuredWidth(),
                top + contentH + footer.getMeasuredHeight());
    }

    private void moveTo(int newOffset) {
        if (offset != newOffset) {
            offset = newOffset;
            requestLayout();
            invalidate();
        }
    }

    // ---- dragging ----

    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canContentScroll(int direction, float x, float y) {
        View content = content();
        return content != null && canScroll(content, direction, x - content.getLeft(), y - content.getTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state != RefreshState.None) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) return false;
                if (dy > 0 && enableRefresh && !canContentScroll(-1, downX, downY)) {
                    state = RefreshState.PullDownToRefresh;
                    return true;
                }
                if (dy < 0 && enableLoadMore && !noMoreData && !canContentScroll(1, downX, downY)) {
                    state = RefreshState.PullUpToLoad;
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean pullingDown = state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh;
        boolean pullingUp = state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // rows that did not take the down event leave the pull to start here
                if (!pullingDown && !pullingUp && onInterceptTouchEvent(ev)) return onTouchEvent(ev);
                int drag = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (pullingDown) {
                    moveTo(Math.max(0, drag));
                    state = offset >= header().getMeasuredHeight()
                            ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                } else if (pullingUp) {
                    moveTo(Math.min(0, drag));
                    state = -offset >= footer.getMeasuredHeight()
                            ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (up && state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (pullingDown || pullingUp) {
                    state = RefreshState.None;
                    moveTo(0);
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        moveTo(header().getMeasuredHeight());
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = RefreshState.Loading;
        moveTo(-footer.getMeasuredHeight());
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a running refresh; a finished refresh also clears the "no more data" mark. */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored and the header snaps shut at once, unlike
        // SmartRefreshLayout, which animates the close.
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
            noMoreData = false;
            moveTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
            moveTo(0);
        }
        return this;
    }

    /** Ends loading and stops further load-more until the next refresh. */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        noMoreData = true;
        return this;
    }

    /** Marks whether all data is loaded: while true, pulling up no longer starts a load-more. */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /** Starts a refresh as if pulled: shows the header and calls the refresh listener. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        if (header().autoOpen(0, 1f, false)) return true;
        // The listener runs at once, inside this call, unlike SmartRefreshLayout, which first
        // animates the header open.
        startRefresh();
        return true;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return state;
    }
}
