// Stand-in for com.blankj:utilcode (ClickUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** Debounced click listeners and larger touch areas. */
public final class ClickUtils {

    private ClickUtils() {
    }

    /** Sets a listener that ignores clicks on view within duration ms of the last accepted one. */
    public static void applySingleDebouncing(View view, long duration, View.OnClickListener listener) {
        if (view == null || listener == null) return;
        view.setOnClickListener(new OnDebouncingClickListener(duration) {
            @Override
            public void onDebouncingClick(View v) {
                listener.onClick(v);
            }
        });
    }

    private static final long GLOBAL_DURATION = 1000L;
    private static long sLastGlobalClick;

    /**
     * Sets a listener on view that ignores its clicks within 1000 ms of the last click accepted by
     * any view set up this way.
     */
    public static void applyGlobalDebouncing(View view, View.OnClickListener listener) {
        if (view == null || listener == null) return;
        view.setOnClickListener(v -> {
            long now = android.os.SystemClock.elapsedRealtime();
            if (sLastGlobalClick != 0 && now - sLastGlobalClick < GLOBAL_DURATION) return;
            sLastGlobalClick = now;
            listener.onClick(v);
        });
    }

    /** Grows view's touch area by expandSize px on every side, through a TouchDelegate on its parent. */
    public static void expandClickArea(View view, int expandSize) {
        if (view == null) return;
        View parent = (View) view.getParent();
        if (parent == null) return;
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.left -= expandSize;
            rect.top -= expandSize;
            rect.right += expandSize;
            rect.bottom += expandSize;
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    /** Passes a click on only when duration ms have gone by since the last one it passed on. */
    public abstract static class OnDebouncingClickListener implements View.OnClickListener {
        private final long duration;
        private long lastClick;

        public OnDebouncingClickListener(long duration) {
            this.duration = duration;
        }

        public abstract void onDebouncingClick(View v);

        @Override
        public final void onClick(View v) {
            long now = android.os.SystemClock.elapsedRealtime();
            if (lastClick != 0 && now - lastClick < duration) return;
            lastClick = now;
            onDebouncingClick(v);
        }
    }
}
