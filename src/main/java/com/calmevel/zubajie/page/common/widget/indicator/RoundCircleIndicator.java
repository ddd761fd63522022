/*
 * Supplies pill-shaped indicator cells whose sizes are given in dp: a 4 dp margin, an 8 dp dot and
 * a 16 dp selected width. Each cell from getCellView reads these sizes from the enclosing
 * indicator. It switches between a short translucent pill and a longer opaque white one.
 */
package com.calmevel.zubajie.page.common.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class RoundCircleIndicator extends BaseIndicator {
    public RoundCircleIndicator(Context context) {
        this(context, null);
    }

    public RoundCircleIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCircleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public float getCellMargin() {
        return dpToPx(4.0F);
    }

    @Override
    public float getCellWidth() {
        return dpToPx(8.0F);
    }

    @Override
    public float getSelectCellWidth() {
        return dpToPx(16.0F);
    }


    @Override
    public IndicatorCell getCellView() {
        return new CircleCell(getContext());
    }

    public class CircleCell extends IndicatorCell {
        public RectF rect;

        public CircleCell(Context context) {
            super(context);

            // Height is half the width, so an 8 dp cell starts as an 8 by 4 dp rect.
            rect = new RectF(0, 0, getCellWidth(), getCellWidth() / 2);
        }

        @Override
        public void select() {
            paint.setColor(Color.parseColor("#ffffff"));
            // A selected cell stretches to 16 dp, twice the normal width, and keeps the same 4 dp
            // height.
            rect = new RectF(0, 0, getSelectCellWidth(), getCellWidth() / 2);
        }

        @Override
        public void deselect() {
            paint.setColor(Color.parseColor("#80ffffff"));
            // Deselecting restores the short rect, so select and deselect can alternate any number
            // of times.
            rect = new RectF(0, 0, getCellWidth(), getCellWidth() / 2);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The corner radius equals the rect height, so the short ends are drawn fully rounded.
            canvas.drawRoundRect(rect, getCellWidth() / 2, getCellWidth() / 2, paint);
        }
    }
}
