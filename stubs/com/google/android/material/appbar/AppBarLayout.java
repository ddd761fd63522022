// Stand-in for com.google.android.material:material (AppBarLayout): only the members this project
// calls. A vertical LinearLayout placed in a CoordinatorLayout; its Behavior moves it up by an
// offset between 0 (expanded) and -getTotalScrollRange() (collapsed) and tells the offset listeners.
package com.google.android.material.appbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {

    /** Told whenever the vertical offset of the bar changes (0 = fully expanded). */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private ValueAnimator animator;
    /** Offset used when the bar is not inside a CoordinatorLayout with an AppBarLayout.Behavior. */
    private int ownOffset = 0;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        return new Behavior();
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    /** How far the bar can move up: its height less its minimum height. */
    public int getTotalScrollRange() {
        return Math.max(0, getHeight() - getMinimumHeight());
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /** Moves the bar fully down (expanded) or fully up (collapsed), animated if asked. */
    public void setExpanded(boolean expanded, boolean animate) {
        int target = expanded ? 0 : -getTotalScrollRange();
        if (animator != null) animator.cancel();
        if (!animate || !isLaidOut()) {
            applyOffset(target);
            return;
        }
        animator = ValueAnimator.ofInt(currentOffset(), target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> applyOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private Behavior attachedBehavior() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior<?> b = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            if (b instanceof Behavior) return (Behavior) b;
        }
        return null;
    }

    private int currentOffset() {
        Behavior b = attachedBehavior();
        return b != null ? b.getTopAndBottomOffset() : ownOffset;
    }

    private void applyOffset(int offset) {
        Behavior b = attachedBehavior();
        if (b != null) {
            b.setTopAndBottomOffset(offset);
        } else if (ownOffset != offset) {
            ownOffset = offset;
            dispatchOffset(offset);
        }
    }

    void dispatchOffset(int offset) {
        for (OnOffsetChangedListener l : new ArrayList<>(listeners)) {
            l.onOffsetChanged(this, offset);
        }
    }

    /** Keeps the bar moved by its offset each time the CoordinatorLayout lays it out. */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        private AppBarLayout child;
        private int offset = 0;
        private int appliedOffset = 0;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
            this.child = child;
            // The parent has just laid the child at its resting place.
            appliedOffset = 0;
            apply();
            return true;
        }

        public int getTopAndBottomOffset() {
            return offset;
        }

        /** Moves the bar; the offset is kept within 0..-totalScrollRange once laid out. */
        public boolean setTopAndBottomOffset(int newOffset) {
            if (child != null && child.isLaidOut()) {
                newOffset = Math.max(-child.getTotalScrollRange(), Math.min(0, newOffset));
            }
            if (newOffset == offset) return false;
            offset = newOffset;
            apply();
            if (child != null) child.dispatchOffset(offset);
            return true;
        }

        private void apply() {
            if (child == null) return;
            View view = child;
            view.offsetTopAndBottom(offset - appliedOffset);
            appliedOffset = offset;
        }
    }
}
