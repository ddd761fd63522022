/*
 * A ConstraintLayout that asks its ancestors not to intercept each touch event it dispatches.
 * Scrolling parents therefore leave gestures that start inside it to its own children.
 */
package com.calmevel.zubajie.page.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DisAllowInterceptConstraintLayout extends ConstraintLayout {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Repeated for every event because a parent ViewGroup resets the disallow flag when a new
        // gesture begins with ACTION_DOWN.
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public DisAllowInterceptConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public DisAllowInterceptConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisAllowInterceptConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
