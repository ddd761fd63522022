// Stand-in for androidx.recyclerview:recyclerview (RecyclerView): only the members this project calls.
// A plain ViewGroup whose LayoutManager lays out every adapter item (no viewport recycling, no fling physics).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    Adapter mAdapter;
    LayoutManager mLayout;
    final Recycler mRecycler = new Recycler();
    final State mState = new State();
    private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final ArrayList<OnChildAttachStateChangeListener> mChildAttachListeners = new ArrayList<>();
    private final AdapterDataObserver mObserver = new RecyclerViewDataObserver();
    private ItemAnimator mItemAnimator = new DefaultAnimator();
    private OnFlingListener mOnFlingListener;
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mHasFixedSize;
    private boolean mInLayout;

    public RecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Decorations draw in onDraw, so the view must not skip drawing.
        setWillNotDraw(false);
    }

    // ---------------------------------------------------------------- adapter / layout manager

    public void setAdapter(@Nullable Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAndRecycleAll();
        mRecycler.clearPool();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        requestLayout();
    }

    @Nullable
    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (mLayout != null) {
            removeAndRecycleAll();
            mLayout.onDetachedFromWindow(this, mRecycler);
            mLayout.setRecyclerView(null);
        }
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.setRecyclerView(this);
            if (isAttachedToWindow()) {
                layout.onAttachedToWindow(this);
            }
        }
        requestLayout();
    }

    @Nullable
    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // This stub only stores the flag. The library reads it on adapter range changes to avoid
        // requesting a layout of the list itself.
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    @Nullable
    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void setItemAnimator(@Nullable ItemAnimator animator) {
        mItemAnimator = animator;
    }

    // ---------------------------------------------------------------- decorations

    public void addItemDecoration(@NonNull ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(@NonNull ItemDecoration decor, int index) {
        if (index < 0) {
            mItemDecorations.add(decor);
        } else {
            mItemDecorations.add(index, decor);
        }
        invalidateItemDecorations();
    }

    public void removeItemDecoration(@NonNull ItemDecoration decor) {
        mItemDecorations.remove(decor);
        invalidateItemDecorations();
    }

    public void removeItemDecorationAt(int index) {
        if (index < 0 || index >= mItemDecorations.size()) {
            throw new IndexOutOfBoundsException(index + " is an invalid index for size " + mItemDecorations.size());
        }
        mItemDecorations.remove(index);
        invalidateItemDecorations();
    }

    @NonNull
    public ItemDecoration getItemDecorationAt(int index) {
        return mItemDecorations.get(index);
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    public void invalidateItemDecorations() {
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).mInsetsDirty = true;
        }
        for (ViewHolder holder : mRecycler.mScrap) {
            ((LayoutParams) holder.itemView.getLayoutParams()).mInsetsDirty = true;
        }
        requestLayout();
        invalidate();
    }

    /** Sum of all decorations' offsets for one child, cached in its LayoutParams until made dirty. */
    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (!lp.mInsetsDirty) {
            return lp.mDecorInsets;
        }
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        Rect tmp = new Rect();
        for (ItemDecoration decoration : mItemDecorations) {
            tmp.set(0, 0, 0, 0);
            decoration.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        lp.mInsetsDirty = false;
        return insets;
    }

    @Override
    public void onDraw(@NonNull Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : mItemDecorations) {
            decoration.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(@NonNull Canvas c) {
        super.draw(c);
        for (ItemDecoration decoration : mItemDecorations) {
            decoration.onDrawOver(c, this, mState);
        }
    }

    // ---------------------------------------------------------------- listeners

    public void addOnScrollListener(@NonNull OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(@NonNull OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    public void setOnFlingListener(@Nullable OnFlingListener listener) {
        // This stub only stores the listener and never calls it, because it has no fling handling.
        // The library offers each fling to the listener before running its own.
        mOnFlingListener = listener;
    }

    @Nullable
    public OnFlingListener getOnFlingListener() {
        return mOnFlingListener;
    }

    public void addOnChildAttachStateChangeListener(@NonNull OnChildAttachStateChangeListener listener) {
        mChildAttachListeners.add(listener);
    }

    public void removeOnChildAttachStateChangeListener(@NonNull OnChildAttachStateChangeListener listener) {
        mChildAttachListeners.remove(listener);
    }

    public int getScrollState() {
        return mScrollState;
    }

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        if (mLayout != null) {
            mLayout.onScrollStateChanged(state);
        }
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    // ---------------------------------------------------------------- scrolling

    public void scrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
        }
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            return;
        }
        if (!mLayout.canScrollHorizontally()) {
            x = 0;
        }
        if (!mLayout.canScrollVertically()) {
            y = 0;
        }
        if (x != 0 || y != 0) {
            scrollByInternal(x, y);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // RecyclerView does not support absolute scrolling, the same as the library.
    }

    public void smoothScrollBy(int dx, int dy) {
        // The library animates this scroll over frames. Here the whole distance is applied in one
        // step on the next message-loop turn.
        setScrollState(SCROLL_STATE_SETTLING);
        post(() -> {
            scrollBy(dx, dy);
            setScrollState(SCROLL_STATE_IDLE);
        });
    }

    public void stopScroll() {
        if (mLayout != null && mLayout.mSmoothScroller != null) {
            mLayout.mSmoothScroller.stop();
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Moves the content by (dx, dy) through the LayoutManager and reports what was consumed. */
    void scrollByInternal(int dx, int dy) {
        int consumedX = 0;
        int consumedY = 0;
        mState.mItemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (dx != 0 && mLayout.canScrollHorizontally()) {
            consumedX = mLayout.scrollHorizontallyBy(dx, mRecycler, mState);
        }
        if (dy != 0 && mLayout.canScrollVertically()) {
            consumedY = mLayout.scrollVerticallyBy(dy, mRecycler, mState);
        }
        mRecycler.recycleScrap();
        if (consumedX != 0 || consumedY != 0) {
            invalidate();
            dispatchOnScrolled(consumedX, consumedY);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (mLayout == null || !mLayout.canScrollVertically()) {
            return false;
        }
        int offset = computeVerticalScrollOffset();
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // In the library this is View's check, which RecyclerView inherits. It answers false
        // forward at offset range - 1, and false both ways when range is 0. Here forward stays
        // true until offset reaches range.
        return direction < 0 ? offset > 0 : offset < range;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mLayout == null || !mLayout.canScrollHorizontally()) {
            return false;
        }
        int offset = computeHorizontalScrollOffset();
        int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
        return direction < 0 ? offset > 0 : offset < range;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.computeVerticalScrollOffset(mState) : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.computeVerticalScrollExtent(mState) : 0;
    }

    @Override
    public int computeVerticalScrollRange() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.computeVerticalScrollRange(mState) : 0;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.computeHorizontalScrollOffset(mState) : 0;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.computeHorizontalScrollExtent(mState) : 0;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.computeHorizontalScrollRange(mState) : 0;
    }

    // ---------------------------------------------------------------- holders / positions

    @Nullable
    public ViewHolder getChildViewHolder(@NonNull View child) {
        // The library throws only when the view has a different parent, and it returns the holder
        // of a detached view; this stub also throws for a view with no parent.
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return getChildViewHolderInt(child);
    }

    static ViewHolder getChildViewHolderInt(View child) {
        if (child == null || !(child.getLayoutParams() instanceof LayoutParams)) {
            return null;
        }
        return ((LayoutParams) child.getLayoutParams()).mViewHolder;
    }

    public int getChildAdapterPosition(@NonNull View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder != null ? holder.getAbsoluteAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(@NonNull View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder != null ? holder.getLayoutPosition() : NO_POSITION;
    }

    @Nullable
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolderInt(getChildAt(i));
            if (holder != null && !holder.isInvalid() && holder.getAbsoluteAdapterPosition() == position) {
                return holder;
            }
        }
        return null;
    }

    @Nullable
    public ViewHolder findViewHolderForLayoutPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolderInt(getChildAt(i));
            if (holder != null && holder.getLayoutPosition() == position) {
                return holder;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize);
            return;
        }
        // Wrapping size: lay the items out once with what is known and size to their bounds.
        mLayout.setMeasureSpecs(widthSpec, heightSpec);
        dispatchLayout();
        int minLeft = Integer.MAX_VALUE, minTop = Integer.MAX_VALUE;
        int maxRight = Integer.MIN_VALUE, maxBottom = Integer.MIN_VALUE;
        Rect bounds = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            mLayout.getDecoratedBoundsWithMargins(getChildAt(i), bounds);
            minLeft = Math.min(minLeft, bounds.left);
            minTop = Math.min(minTop, bounds.top);
            maxRight = Math.max(maxRight, bounds.right);
            maxBottom = Math.max(maxBottom, bounds.bottom);
        }
        int contentWidth = getChildCount() == 0 ? 0 : maxRight - minLeft;
        int contentHeight = getChildCount() == 0 ? 0 : maxBottom - minTop;
        int width = resolve(widthMode, widthSize, contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        int height = resolve(heightMode, heightSize, contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(width, height);
    }

    private static int resolve(int mode, int size, int desired, int min) {
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, Math.max(desired, min));
            default:
                return Math.max(desired, min);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        mLayout.setMeasureSpecs(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        long before = childPositionRange();
        dispatchLayout();
        mRecycler.recycleScrap();
        if (childPositionRange() != before) {
            // Listeners hear about a layout that changed which items are shown, as after a scroll.
            dispatchOnScrolled(0, 0);
        }
    }

    /** First and last laid-out positions packed in one value, to notice when they change. */
    private long childPositionRange() {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            int position = getChildLayoutPosition(getChildAt(i));
            min = Math.min(min, position);
            max = Math.max(max, position);
        }
        return ((long) min << 32) | (max & 0xffffffffL);
    }

    /** Runs the LayoutManager over the current adapter contents. */
    void dispatchLayout() {
        if (mLayout == null || mInLayout) {
            return;
        }
        mInLayout = true;
        try {
            if (mAdapter == null) {
                removeAndRecycleAll();
                return;
            }
            mState.mItemCount = mAdapter.getItemCount();
            mLayout.onLayoutChildren(mRecycler, mState);
            mLayout.onLayoutCompleted(mState);
        } finally {
            mInLayout = false;
        }
    }

    private void removeAndRecycleAll() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolderInt(child);
            removeViewInLayout(child);
            if (holder != null) {
                dispatchChildDetached(holder);
                mRecycler.recycleHolder(holder);
            }
        }
        mRecycler.recycleScrap();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLayout != null) {
            mLayout.onAttachedToWindow(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLayout != null) {
            mLayout.onDetachedFromWindow(this, mRecycler);
        }
        stopScroll();
    }

    // ---------------------------------------------------------------- child bookkeeping (used by LayoutManager)

    void addHolderView(ViewHolder holder, int index) {
        View child = holder.itemView;
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (index < 0) {
            index = getChildCount();
        }
        if (holder.mScrapped) {
            holder.mScrapped = false;
            mRecycler.mScrap.remove(holder);
            attachViewToParent(child, index, lp);
        } else {
            if (child.getParent() != null) {
                throw new IllegalStateException("The specified child already has a parent.");
            }
            holder.mOwnerRecyclerView = this;
            // Listeners may change the layout params before the view is measured.
            addViewInLayout(child, index, lp, true);
            dispatchChildAttached(holder);
        }
    }

    void scrapHolderView(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        detachViewFromParent(child);
        holder.mScrapped = true;
        mRecycler.mScrap.add(holder);
    }

    void removeHolderView(ViewHolder holder, boolean wasDetached) {
        if (wasDetached) {
            removeDetachedView(holder.itemView, false);
        } else {
            removeViewInLayout(holder.itemView);
        }
        dispatchChildDetached(holder);
    }

    private void dispatchChildAttached(ViewHolder holder) {
        if (mAdapter != null) {
            mAdapter.onViewAttachedToWindow(holder);
        }
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(mChildAttachListeners)) {
            listener.onChildViewAttachedToWindow(holder.itemView);
        }
    }

    private void dispatchChildDetached(ViewHolder holder) {
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(mChildAttachListeners)) {
            listener.onChildViewDetachedFromWindow(holder.itemView);
        }
        if (mAdapter != null) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    void markItemsChanged(int positionStart, int itemCount, Object payload) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolderInt(getChildAt(i));
            if (holder != null && holder.mPosition >= positionStart && holder.mPosition < positionStart + itemCount) {
                holder.addChangePayload(payload);
            }
        }
    }

    void markAllInvalid() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolderInt(getChildAt(i));
            if (holder != null) {
                holder.mInvalid = true;
            }
        }
        for (ViewHolder holder : mRecycler.mScrap) {
            holder.mInvalid = true;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && (mLayout == null || mLayout.checkLayoutParams((LayoutParams) p));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        if (mLayout == null) {
            throw new IllegalStateException("RecyclerView has no LayoutManager");
        }
        return mLayout.generateDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        if (mLayout == null) {
            throw new IllegalStateException("RecyclerView has no LayoutManager");
        }
        return mLayout.generateLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (mLayout == null) {
            throw new IllegalStateException("RecyclerView has no LayoutManager");
        }
        return mLayout.generateLayoutParams(p);
    }

    /** Called from the adapter's observer: rebinding happens on the next layout pass. */
    private class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            markAllInvalid();
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            markItemsChanged(positionStart, itemCount, payload);
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Insert, remove and move are handled here as a full data-set change. Every holder
            // becomes invalid and reports NO_POSITION until it is rebound. The library instead
            // shifts the held positions and keeps those holders valid.
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    // ================================================================ nested types

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();
        private boolean mHasStableIds = false;

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (hasObservers()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        @NonNull
        public final VH createViewHolder(@NonNull ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(@NonNull VH holder, int position) {
            holder.mPosition = position;
            holder.mBindingAdapter = this;
            if (mHasStableIds) {
                holder.mItemId = getItemId(position);
            }
            holder.mInvalid = false;
            onBindViewHolder(holder, position, holder.getUnmodifiedPayloads());
            holder.clearPayload();
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof LayoutParams) {
                ((LayoutParams) lp).mInsetsDirty = true;
            }
        }

        public void onViewRecycled(@NonNull VH holder) {
        }

        public void onViewAttachedToWindow(@NonNull VH holder) {
        }

        public void onViewDetachedFromWindow(@NonNull VH holder) {
        }

        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        }

        public final boolean hasObservers() {
            return mObservable.hasObservers();
        }

        public void registerAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, @Nullable Object payload) {
            mObservable.notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            mObservable.notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            mObservable.notifyItemMoved(fromPosition, toPosition);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    static class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        @NonNull
        public final View itemView;
        int mPosition = NO_POSITION;
        long mItemId = NO_ID;
        int mItemViewType = INVALID_TYPE;
        boolean mInvalid;
        boolean mScrapped;
        boolean mIsRecyclable = true;
        RecyclerView mOwnerRecyclerView;
        Adapter<? extends ViewHolder> mBindingAdapter;
        private List<Object> mPayloads;
        private boolean mFullUpdate;

        public ViewHolder(@NonNull View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** @deprecated in the library in favour of getBindingAdapterPosition(). */
        @Deprecated
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getBindingAdapterPosition() {
            // This stub has no nested adapters, so the binding position and the absolute position
            // are always equal.
            return mInvalid ? NO_POSITION : mPosition;
        }

        public final int getAbsoluteAdapterPosition() {
            return mInvalid ? NO_POSITION : mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Nullable
        public final Adapter<? extends ViewHolder> getBindingAdapter() {
            return mBindingAdapter;
        }

        public final long getItemId() {
            return mItemId;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final boolean isRecyclable() {
            return mIsRecyclable;
        }

        public final void setIsRecyclable(boolean recyclable) {
            mIsRecyclable = recyclable;
        }

        boolean isInvalid() {
            return mInvalid;
        }

        boolean needsUpdate() {
            return mFullUpdate || (mPayloads != null && !mPayloads.isEmpty());
        }

        void addChangePayload(Object payload) {
            if (payload == null) {
                mFullUpdate = true;
                return;
            }
            if (mPayloads == null) {
                mPayloads = new ArrayList<>();
            }
            mPayloads.add(payload);
        }

        List<Object> getUnmodifiedPayloads() {
            if (mFullUpdate || mPayloads == null || mPayloads.isEmpty()) {
                return Collections.emptyList();
            }
            return Collections.unmodifiableList(new ArrayList<>(mPayloads));
        }

        void clearPayload() {
            mFullUpdate = false;
            if (mPayloads != null) {
                mPayloads.clear();
            }
        }

        void resetForPool() {
            mPosition = NO_POSITION;
            mItemId = NO_ID;
            mInvalid = false;
            mScrapped = false;
            clearPayload();
        }

        @NonNull
        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition + " type=" + mItemViewType + "}";
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();
        boolean mInsetsDirty = true;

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

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
        }

        public int getViewAdapterPosition() {
            return mViewHolder.getBindingAdapterPosition();
        }

        public int getViewLayoutPosition() {
            return mViewHolder.getLayoutPosition();
        }

        public int getAbsoluteAdapterPosition() {
            return mViewHolder.getAbsoluteAdapterPosition();
        }

        public int getBindingAdapterPosition() {
            return mViewHolder.getBindingAdapterPosition();
        }
    }

    /** Hands out bound item views: reattaches scrapped holders, reuses pooled ones, or creates new ones. */
    public final class Recycler {
        final ArrayList<ViewHolder> mScrap = new ArrayList<>();
        private final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();

        @NonNull
        public View getViewForPosition(int position) {
            if (mAdapter == null) {
                throw new IllegalStateException("RecyclerView has no adapter");
            }
            if (position < 0 || position >= mState.getItemCount()) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + "(" + position + "). Item count:" + mState.getItemCount());
            }
            int type = mAdapter.getItemViewType(position);
            ViewHolder holder = null;
            long itemId = mAdapter.hasStableIds() ? mAdapter.getItemId(position) : NO_ID;
            for (ViewHolder scrapped : mScrap) {
                if (scrapped.mItemViewType != type) {
                    continue;
                }
                boolean samePosition = !scrapped.mInvalid && scrapped.mPosition == position;
                // With stable ids a holder keeps following its item even after a data-set change.
                boolean sameId = itemId != NO_ID && scrapped.mItemId == itemId;
                if (samePosition || sameId) {
                    holder = scrapped;
                    break;
                }
            }
            boolean bind;
            if (holder != null) {
                bind = holder.mInvalid || holder.mPosition != position || holder.needsUpdate();
            } else {
                ArrayList<ViewHolder> pooled = mPool.get(type);
                if (pooled != null && !pooled.isEmpty()) {
                    holder = pooled.remove(pooled.size() - 1);
                } else {
                    holder = mAdapter.createViewHolder(RecyclerView.this, type);
                }
                bind = true;
            }
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LayoutParams rvLp;
            if (lp == null) {
                rvLp = (LayoutParams) generateDefaultLayoutParams();
            } else if (!checkLayoutParams(lp)) {
                rvLp = (LayoutParams) generateLayoutParams(lp);
            } else {
                rvLp = (LayoutParams) lp;
            }
            if (rvLp != lp) {
                holder.itemView.setLayoutParams(rvLp);
            }
            rvLp.mViewHolder = holder;
            if (bind) {
                //noinspection unchecked
                mAdapter.bindViewHolder(holder, position);
                rvLp.mInsetsDirty = true;
            }
            return holder.itemView;
        }

        public void recycleView(@NonNull View view) {
            ViewHolder holder = getChildViewHolderInt(view);
            if (holder == null) {
                return;
            }
            if (holder.mScrapped) {
                mScrap.remove(holder);
                removeHolderView(holder, true);
            } else if (view.getParent() == RecyclerView.this) {
                removeHolderView(holder, false);
            }
            recycleHolder(holder);
        }

        @NonNull
        public List<ViewHolder> getScrapList() {
            return Collections.unmodifiableList(mScrap);
        }

        void recycleHolder(ViewHolder holder) {
            if (mAdapter != null) {
                //noinspection unchecked
                mAdapter.onViewRecycled(holder);
            }
            holder.resetForPool();
            if (!holder.mIsRecyclable) {
                return;
            }
            ArrayList<ViewHolder> pooled = mPool.get(holder.mItemViewType);
            if (pooled == null) {
                pooled = new ArrayList<>();
                mPool.put(holder.mItemViewType, pooled);
            }
            // The pool has no per-type limit in this stub. The library's pool keeps five holders
            // per view type by default and drops any beyond that.
            pooled.add(holder);
        }

        /** Removes every scrapped view that the last layout pass did not take back. */
        void recycleScrap() {
            for (int i = mScrap.size() - 1; i >= 0; i--) {
                ViewHolder holder = mScrap.remove(i);
                holder.mScrapped = false;
                removeHolderView(holder, true);
                recycleHolder(holder);
            }
        }

        void clearPool() {
            mPool.clear();
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }

        public boolean isPreLayout() {
            // Always false in this stub. The library answers true during the pre-layout pass it
            // runs for predictive item animations.
            return false;
        }

        public boolean didStructureChange() {
            // Always false here. In the library it is true when the adapter's structure changed
            // since the last layout.
            return false;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        SmoothScroller mSmoothScroller;
        private int mWidth;
        private int mHeight;
        private int mWidthMode = View.MeasureSpec.EXACTLY;
        private int mHeightMode = View.MeasureSpec.EXACTLY;

        void setRecyclerView(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
            if (recyclerView == null) {
                mWidth = mHeight = 0;
            } else {
                mWidth = recyclerView.getWidth();
                mHeight = recyclerView.getHeight();
            }
        }

        void setMeasureSpecs(int widthSpec, int heightSpec) {
            mWidthMode = View.MeasureSpec.getMode(widthSpec);
            mHeightMode = View.MeasureSpec.getMode(heightSpec);
            // A size passed with UNSPECIFIED is dropped here, so getWidth and getHeight read 0.
            // The library keeps that size on API 23 and later.
            mWidth = mWidthMode == View.MeasureSpec.UNSPECIFIED ? 0 : View.MeasureSpec.getSize(widthSpec);
            mHeight = mHeightMode == View.MeasureSpec.UNSPECIFIED ? 0 : View.MeasureSpec.getSize(heightSpec);
        }

        public abstract LayoutParams generateDefaultLayoutParams();

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            if (lp instanceof LayoutParams) {
                return new LayoutParams((LayoutParams) lp);
            } else if (lp instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
            }
            return new LayoutParams(lp);
        }

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public void onLayoutCompleted(State state) {
        }

        public void onAttachedToWindow(RecyclerView view) {
        }

        public void onDetachedFromWindow(RecyclerView view, Recycler recycler) {
        }

        public void onScrollStateChanged(int state) {
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        public int computeHorizontalScrollOffset(@NonNull State state) {
            return 0;
        }

        public int computeHorizontalScrollExtent(@NonNull State state) {
            return 0;
        }

        public int computeHorizontalScrollRange(@NonNull State state) {
            return 0;
        }

        public int computeVerticalScrollOffset(@NonNull State state) {
            return 0;
        }

        public int computeVerticalScrollExtent(@NonNull State state) {
            return 0;
        }

        public int computeVerticalScrollRange(@NonNull State state) {
            return 0;
        }

        public void scrollToPosition(int position) {
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (mSmoothScroller != null && mSmoothScroller != smoothScroller && mSmoothScroller.isRunning()) {
                mSmoothScroller.stop();
            }
            mSmoothScroller = smoothScroller;
            smoothScroller.start(mRecyclerView, this);
        }

        public boolean isSmoothScrolling() {
            return mSmoothScroller != null && mSmoothScroller.isRunning();
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        // ---- children

        public void addView(View child) {
            addView(child, -1);
        }

        public void addView(View child, int index) {
            ViewHolder holder = getChildViewHolderInt(child);
            if (holder == null) {
                throw new IllegalArgumentException("View " + child + " was not obtained from the Recycler");
            }
            mRecyclerView.addHolderView(holder, index);
        }

        public void detachAndScrapAttachedViews(@NonNull Recycler recycler) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                mRecyclerView.scrapHolderView(getChildAt(i));
            }
        }

        public void removeAndRecycleAllViews(@NonNull Recycler recycler) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                recycler.recycleView(getChildAt(i));
            }
        }

        public void removeAndRecycleView(@NonNull View child, @NonNull Recycler recycler) {
            recycler.recycleView(child);
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        @Nullable
        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }

        public int getPosition(@NonNull View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public int getItemViewType(@NonNull View view) {
            return getChildViewHolderInt(view).getItemViewType();
        }

        @Nullable
        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewHolder holder = getChildViewHolderInt(child);
                if (holder != null && holder.getLayoutPosition() == position && !holder.isInvalid()) {
                    return child;
                }
            }
            return null;
        }

        // ---- size

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        public int getWidthMode() {
            return mWidthMode;
        }

        public int getHeightMode() {
            return mHeightMode;
        }

        public int getPaddingLeft() {
            return mRecyclerView != null ? mRecyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingTop() {
            return mRecyclerView != null ? mRecyclerView.getPaddingTop() : 0;
        }

        public int getPaddingRight() {
            return mRecyclerView != null ? mRecyclerView.getPaddingRight() : 0;
        }

        public int getPaddingBottom() {
            return mRecyclerView != null ? mRecyclerView.getPaddingBottom() : 0;
        }

        // ---- measuring and placing children

        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) {
                return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
            }
            if (canScroll) {
                if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT
                        && (parentMode == View.MeasureSpec.EXACTLY || parentMode == View.MeasureSpec.AT_MOST)) {
                    return View.MeasureSpec.makeMeasureSpec(size, parentMode);
                }
                return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                // For a MATCH_PARENT child on a non-scrolling axis, the library passes the
                // parent's mode through, so AT_MOST stays AT_MOST. This stub turns AT_MOST into
                // EXACTLY.
                return View.MeasureSpec.makeMeasureSpec(size, parentMode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
            }
            // WRAP_CONTENT
            if (parentMode == View.MeasureSpec.UNSPECIFIED) {
                return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        }

        public void measureChild(@NonNull View child, int widthUsed, int heightUsed) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            widthUsed += insets.left + insets.right;
            heightUsed += insets.top + insets.bottom;
            int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                    getPaddingLeft() + getPaddingRight() + widthUsed, lp.width, canScrollHorizontally());
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + heightUsed, lp.height, canScrollVertically());
            child.measure(widthSpec, heightSpec);
        }

        public void measureChildWithMargins(@NonNull View child, int widthUsed, int heightUsed) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            widthUsed += insets.left + insets.right;
            heightUsed += insets.top + insets.bottom;
            int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width,
                    canScrollHorizontally());
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height,
                    canScrollVertically());
            child.measure(widthSpec, heightSpec);
        }

        public void layoutDecorated(@NonNull View child, int left, int top, int right, int bottom) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
            child.layout(left + insets.left, top + insets.top, right - insets.right, bottom - insets.bottom);
        }

        public void layoutDecoratedWithMargins(@NonNull View child, int left, int top, int right, int bottom) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            child.layout(left + insets.left + lp.leftMargin, top + insets.top + lp.topMargin,
                    right - insets.right - lp.rightMargin, bottom - insets.bottom - lp.bottomMargin);
        }

        public int getDecoratedMeasuredWidth(@NonNull View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
            return child.getMeasuredWidth() + insets.left + insets.right;
        }

        public int getDecoratedMeasuredHeight(@NonNull View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
            return child.getMeasuredHeight() + insets.top + insets.bottom;
        }

        public int getDecoratedLeft(@NonNull View child) {
            return child.getLeft() - ((LayoutParams) child.getLayoutParams()).mDecorInsets.left;
        }

        public int getDecoratedTop(@NonNull View child) {
            return child.getTop() - ((LayoutParams) child.getLayoutParams()).mDecorInsets.top;
        }

        public int getDecoratedRight(@NonNull View child) {
            return child.getRight() + ((LayoutParams) child.getLayoutParams()).mDecorInsets.right;
        }

        public int getDecoratedBottom(@NonNull View child) {
            return child.getBottom() + ((LayoutParams) child.getLayoutParams()).mDecorInsets.bottom;
        }

        public void getDecoratedBoundsWithMargins(@NonNull View view, @NonNull Rect outBounds) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            outBounds.set(view.getLeft() - insets.left - lp.leftMargin,
                    view.getTop() - insets.top - lp.topMargin,
                    view.getRight() + insets.right + lp.rightMargin,
                    view.getBottom() + insets.bottom + lp.bottomMargin);
        }

        public void offsetChildrenHorizontal(int dx) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(dx);
            }
        }

        public void offsetChildrenVertical(int dy) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(dy);
            }
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
        }

        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
        }

        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(@NonNull View view);

        void onChildViewDetachedFromWindow(@NonNull View view);
    }

    /** Base of item animators; this stand-in runs no animations, it only carries settings. */
    public abstract static class ItemAnimator {
    }

    private static final class DefaultAnimator extends SimpleItemAnimator {
    }

    /**
     * Scrolls a target position into view. The scroll is applied on the next message-loop turn in
     * one step (no animation), with SETTLING and IDLE scroll states reported around it.
     */
    public abstract static class SmoothScroller {
        private int mTargetPosition = NO_POSITION;
        private RecyclerView mRecyclerView;
        private LayoutManager mLayoutManager;
        private boolean mRunning;

        public void setTargetPosition(int targetPosition) {
            mTargetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return mTargetPosition;
        }

        public boolean isRunning() {
            return mRunning;
        }

        @Nullable
        public LayoutManager getLayoutManager() {
            return mLayoutManager;
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        /** Distance (dx, dy) the content must scroll so that the target view is in place. */
        abstract void calculateScrollToTarget(View target, int[] outScroll);

        void start(RecyclerView recyclerView, LayoutManager layoutManager) {
            if (mTargetPosition == NO_POSITION) {
                throw new IllegalArgumentException("Invalid target position");
            }
            if (recyclerView == null) {
                // The LayoutManager is not attached to a list: nothing to scroll.
                return;
            }
            mRecyclerView = recyclerView;
            mLayoutManager = layoutManager;
            mRunning = true;
            recyclerView.setScrollState(SCROLL_STATE_SETTLING);
            recyclerView.post(this::runScroll);
        }

        private void runScroll() {
            if (!mRunning) {
                return;
            }
            RecyclerView rv = mRecyclerView;
            View target = mLayoutManager.findViewByPosition(mTargetPosition);
            if (target == null && mTargetPosition < mLayoutManager.getItemCount()) {
                // Not laid out yet (for example the data just changed): lay out now and retry.
                rv.dispatchLayout();
                rv.mRecycler.recycleScrap();
                target = mLayoutManager.findViewByPosition(mTargetPosition);
            }
            if (target != null) {
                int[] scroll = new int[2];
                calculateScrollToTarget(target, scroll);
                rv.scrollBy(scroll[0], scroll[1]);
            }
            stop();
        }

        protected final void stop() {
            if (!mRunning) {
                return;
            }
            // The library also resets the target position to NO_POSITION on stop and calls an
            // onStop hook. This stub keeps the target position and has no such hook.
            mRunning = false;
            RecyclerView rv = mRecyclerView;
            if (mLayoutManager != null && mLayoutManager.mSmoothScroller == this) {
                mLayoutManager.mSmoothScroller = null;
            }
            mRecyclerView = null;
            mLayoutManager = null;
            if (rv != null) {
                rv.setScrollState(SCROLL_STATE_IDLE);
            }
        }
    }
}
