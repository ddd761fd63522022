// Stand-in for io.github.youth5201314:banner (Banner): only the members this project calls. Shows
// the current page of its BannerAdapter, loops to the next page every loopTime ms while auto-loop
// is on and it is attached (paused with the lifecycle owner when one is given), follows swipes, and
// reports page clicks.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {
    private final FrameLayout pageHost;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<RecyclerView.ViewHolder> holders = new SparseArray<>();
    private final int touchSlop;
    private BA adapter;
    private CircleIndicator indicator;
    private OnBannerListener<T> listener;
    private int current = 0;
    private boolean autoLoop = true;
    private boolean paused = false;
    private long loopTime = 3000;
    private float downX;
    private float downY;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (!autoLoop || paused || count <= 1) return;
            showPage((current + 1) % count);
            handler.postDelayed(this, loopTime);
        }
    };

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPage(current);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            showPage(current);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showPage(current);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showPage(current);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pageHost = new FrameLayout(context);
        addView(pageHost, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageHost.setOnClickListener(v -> {
            if (listener != null && getItemCount() > 0) listener.OnBannerClick(adapter.getData(current), current);
        });
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        holders.clear();
        pageHost.removeAllViews();
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        showPage(0);
        restartLoop();
        return this;
    }

    public BA getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Adds [indicator] at the bottom centre of the banner. */
    public Banner<T, BA> setIndicator(CircleIndicator indicator) {
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        if (indicator != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            if (indicator.getParent() instanceof ViewGroup) ((ViewGroup) indicator.getParent()).removeView(indicator);
            addView(indicator, lp);
            indicator.onPageChanged(getItemCount(), current);
        }
        return this;
    }

    /** Time each page stays before the next, in ms. */
    public Banner<T, BA> setLoopTime(long loopTime) {
        this.loopTime = Math.max(1, loopTime);
        restartLoop();
        return this;
    }

    /** Turns automatic looping on or off. */
    public Banner<T, BA> isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        restartLoop();
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /** Pauses looping while [owner] is stopped and unregisters the adapter when it is destroyed. */
    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner o) {
                paused = false;
                restartLoop();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner o) {
                paused = true;
                handler.removeCallbacks(loopTask);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner o) {
                handler.removeCallbacks(loopTask);
                if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
                o.getLifecycle().removeObserver(this);
            }
        });
        return this;
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Pages swap at once, with no slide animation, whether by the loop or a swipe; the library's
     * Banner pages through a ViewPager2 and slides between pages.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showPage(int position) {
        int count = getItemCount();
        current = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        if (indicator != null) indicator.onPageChanged(count, current);
        if (count == 0) {
            pageHost.removeAllViews();
            return;
        }
        RecyclerView.Adapter raw = adapter;
        int type = raw.getItemViewType(current);
        RecyclerView.ViewHolder holder = holders.get(type);
        if (holder == null) {
            holder = raw.createViewHolder(pageHost, type);
            holders.put(type, holder);
        }
        raw.bindViewHolder(holder, current);
        View page = holder.itemView;
        if (page.getParent() != pageHost) {
            pageHost.removeAllViews();
            if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
            pageHost.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void restartLoop() {
        handler.removeCallbacks(loopTask);
        if (autoLoop && !paused && isAttachedToWindow()) handler.postDelayed(loopTask, loopTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                handler.removeCallbacks(loopTask);
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                restartLoop();
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            int count = getItemCount();
            if (count > 1 && Math.abs(dx) > touchSlop) {
                showPage(dx < 0 ? (current + 1) % count : (current - 1 + count) % count);
            }
            restartLoop();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            restartLoop();
        }
        return true;
    }
}
