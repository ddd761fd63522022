/*
 * Link movement that swallows finger-drag events while moveAllowed is false, so links still react
 * to taps but long-press dragging does nothing. A single instance is created on first request and
 * then shared.
 */
package com.calmevel.zubajie.page.common.widget;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 阻止长按TextView可以拖动
 */
public class NoDragLinkMovementMethod extends LinkMovementMethod {
    public static NoDragLinkMovementMethod sInstance;
    public static Object noCopySpan = new NoCopySpan.Concrete();

    /**
     * This flag is static, so changing it affects every TextView that uses this movement method.
     */
    public static boolean moveAllowed = false;// 是否允许移动

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new NoDragLinkMovementMethod();
        }
        return sInstance;

    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE&&!moveAllowed) {
            // Returning true consumes the move, so LinkMovementMethod never sees it.
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
