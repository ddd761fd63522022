// Stand-in for com.contrarywind:wheelview (WheelView): only the members this project uses (the
// ACTION and DividerType enums and smoothScroll). A View that keeps a vertical scroll position in
// whole item steps; smoothScroll animates it to the nearest item.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    /** What caused a scroll. */
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /** How the divider lines are drawn. */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final float itemHeight;
    private float totalScrollY = 0f;
    private ValueAnimator settle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed 36dp; the library derives item height from text height and line spacing.
        itemHeight = 36 * context.getResources().getDisplayMetrics().density;
    }

    /** Index of the item currently centred. */
    public int getCurrentItem() {
        return Math.round(totalScrollY / itemHeight);
    }

    /** Animates the scroll position to the nearest whole item. */
    public void smoothScroll(ACTION action) {
        if (settle != null) settle.cancel();
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        settle = ValueAnimator.ofFloat(totalScrollY, target);
        settle.setDuration(action == ACTION.FLING || action == ACTION.DAGGLE ? 200 : 100);
        settle.addUpdateListener(a -> {
            totalScrollY = (Float) a.getAnimatedValue();
            invalidate();
        });
        settle.start();
    }
}
