// Stand-in for com.github.lihangleo2:ShadowLayout (ShadowLayout): only the members this project
// calls. A FrameLayout whose background is a rounded rectangle with fill colour and stroke.
package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable shape = new GradientDrawable();
    private int strokeWidth = 0;
    private int strokeColor = 0;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape.setShape(GradientDrawable.RECTANGLE);
        setBackground(shape);
    }

    /** Fill colour of the rounded background. */
    public void setLayoutBackground(int color) {
        shape.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        shape.setStroke(strokeWidth, strokeColor);
        invalidate();
    }

    /** Stroke width in pixels. */
    public void setStrokeWidth(float width) {
        strokeWidth = Math.round(width);
        shape.setStroke(strokeWidth, strokeColor);
        invalidate();
    }

    /** Corner radius in pixels, for all four corners. */
    public void setCornerRadius(int radius) {
        shape.setCornerRadius(radius);
        invalidate();
    }
}
