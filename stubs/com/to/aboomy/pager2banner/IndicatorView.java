// Stand-in for com.github.zguop:pager2banner (IndicatorView): only the members this project calls.
// Draws one rounded dash per page; the selected page's dash is drawn in the selector colour and
// stretched by the selected ratio.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int count = 0;
    private int current = 0;
    private float offset = 0f;
    private int color = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private float radius;     // px
    private float spacing;    // px
    private float ratio = 1f;          // width / height of a normal indicator
    private float selectedRatio = 1f;  // width / height of the selected indicator

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        spacing = 10f * density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectorColor = color;
        invalidate();
        return this;
    }

    /** Half the height of an indicator, in dp. */
    public IndicatorView setIndicatorRadius(float radiusDp) {
        this.radius = radiusDp * density;
        requestLayout();
        return this;
    }

    /** Gap between indicators, in dp. */
    public IndicatorView setIndicatorSpacing(float spacingDp) {
        this.spacing = spacingDp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = Math.max(1f, ratio);
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        this.selectedRatio = Math.max(1f, ratio);
        requestLayout();
        return this;
    }

    /** Sets the number of pages shown. */
    public void initIndicatorCount(int pagerCount) {
        count = Math.max(0, pagerCount);
        current = count == 0 ? 0 : Math.min(current, count - 1);
        requestLayout();
        invalidate();
    }

    /** Follows a pager's scrolling: [position] is the page on the left, [positionOffset] how far towards the next. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        current = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        offset = positionOffset;
        invalidate();
    }

    /** Marks [position] as the selected page. */
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    int getCurrent() {
        return current;
    }

    private float itemWidth(boolean selected) {
        return 2 * radius * (selected ? selectedRatio : ratio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = count == 0 ? 0 : itemWidth(true) + (count - 1) * itemWidth(false) + (count - 1) * spacing;
        int w = resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) return;
        // The highlight jumps to the next dash once the offset passes 0.5, with no blending
        // between the two; the library's IndicatorView animates the change along the offset.
        int selected = offset >= 0.5f ? (current + 1) % count : current;
        float total = itemWidth(true) + (count - 1) * itemWidth(false) + (count - 1) * spacing;
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - 2 * radius) / 2f;
        for (int i = 0; i < count; i++) {
            boolean isSelected = i == selected;
            float w = itemWidth(isSelected);
            paint.setColor(isSelected ? selectorColor : color);
            rect.set(x, top, x + w, top + 2 * radius);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + spacing;
        }
    }
}
