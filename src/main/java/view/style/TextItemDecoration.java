/*
 * Measures and lays out a text item on top of BaseTextDrawer, adding fill, stroke and divider
 * paints to the base paints. Sizing runs through updateItemSize, getItemWidth and getItemHeight,
 * which all build on itemSize plus twice dividerWidth. Layout runs through onLayoutItem, which
 * computes a vertical start, stores each active label's baseline, sets startX, then hands the
 * start to applyStartOffset. Set the color, width and enable fields before initPaints, since the
 * divider and stroke paints are built only once.
 */
package view.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * 自定义文本项绘制
 * <p>
 * 在基类之上增加填充画笔、分割线画笔和描边画笔，
 * 并计算各标签文本的基线位置与项的宽高。
 */
public class TextItemDecoration extends BaseTextDrawer {

    // ===== 画笔集合 =====
    public Paint fillPaint;                   // 填充画笔
    public Paint strokePaint;               // 描边画笔
    public Paint dividerPaint;              // 分割线画笔

    // ===== 样式相关 =====
    public float scaleFactor;               // 缩放因子
    public boolean isStrokeOnly;            // 为 false 时分割线画笔使用描边样式
    public boolean isFillEnabled;           // 是否初始化描边画笔
    public boolean isDividerEnabled;        // 是否启用分割线
    public int fillColor;                     // 填充颜色
    public float itemSize;                    // 项大小

    // ===== 尺寸参数 =====
    public float strokeWidth;                 // 描边宽度
    /**
     * Written by getItemWidth as a side effect, either from the label bounds or as itemSize.
     */
    public float textWidth;                   // 文本宽度
    public float dividerWidth;                // 分割线宽度
    public int dividerColor;                  // 分割线颜色
    public int strokeColor;                   // 描边颜色
    public float textPaddingVertical;         // 垂直文本边距

    // ===== 文本位置参数 =====
    public float textCenterY;               // 文本中心Y坐标
    public float minTextSize;                 // 最小文本大小
    /**
     * Written by calculateTextPosition together with textCenterY.
     */
    public float textBaselineY;              // 文本基线Y坐标

    // ===== 区域边界 =====
    public RectF leftBounds;
    public RectF rightBounds;
    public RectF bottomBounds;
    public RectF innerBounds;
    public RectF outerBounds;
    public RectF centerBounds;
    public RectF topBounds;
    public RectF labelBounds;
    public RectF tempBounds;
    public RectF dividerBounds;

    /**
     * 计算文本垂直位置（基线）
     * 通过FontMetrics计算，使文本在项内垂直居中
     *
     * @param bounds 项的边界矩形
     */
    public final void calculateTextPosition(RectF bounds) {
        // Centers the font's top-to-bottom box in bounds, then moves up by baselineAdjust. For
        // bounds 0..100 with metrics top -30 and bottom 10, the box is 40 tall, (100 - 40) / 2 =
        // 30, and 0 + 30 + 30 = 60, minus baselineAdjust.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // 计算基线位置：上下边距之和 - 底部位移 + 顶部位移后的一半
        textBaselineY = (bounds.top + (bounds.bottom - bounds.top - metrics.bottom + metrics.top) / 2.0F - metrics.top) - baselineAdjust;
        // A stroke exactly equal to 0.5dp in pixels is added in full, any other width only by
        // half. The comparison is exact, so it depends on dpToPx rounding.
        float strokeDp = (strokeWidth == ViewUtils.dpToPx(context, 0.5F)) ? strokeWidth : strokeWidth / 2.0F;
        // 计算中心Y坐标（考虑描边宽度）
        textCenterY = bounds.centerY() + strokeDp;
    }

    /**
     * Returns a baseline for text measured with labelPaint, chosen by baselineMode. Mode 0 puts
     * the glyph top at startY. Mode 2 puts the glyph bottom at startY + itemSize + 2 ×
     * dividerWidth. Any other mode puts the baseline half the glyph height below startY + itemSize
     * / 2 + dividerWidth. With startY 10, itemSize 40 and bounds top -20, bottom 5, mode 0 gives
     * 30 and mode 2 gives 45 + 2 × dividerWidth. The default gives 42 + dividerWidth, where 12
     * comes from integer division of height 25.
     */
    public final float getTextBaselineY(String text, float startY) {
        Rect rect = new Rect();
        labelPaint.getTextBounds(text, 0, text.length(), rect);
        float v = 0;
        switch (baselineMode) {
            case 0:
                v = startY - rect.top;
                break;
            case 2:
                v = startY + itemSize - rect.bottom + dividerWidth * 2;
                break;
            default:
                float offset = (itemSize / 2.0F);
                v = startY + itemSize - offset + rect.height() / 2 + dividerWidth;
                break;
        }
        return v;
    }

    /**
     * Builds the divider paint once: a non-null paint is kept as is, so a dividerColor or
     * dividerWidth set later does not reach it. When isStrokeOnly is true the paint keeps Paint's
     * default fill style and zero width.
     */
    public final void initDividerPaint() {
        if (dividerPaint != null) {
            return;
        }

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);

        if (!isStrokeOnly) {
            dividerPaint.setStrokeWidth(dividerWidth);
            dividerPaint.setStyle(Paint.Style.STROKE);
        }
    }

    @Override
    public void updateItemSize() {
        super.updateItemSize();
        // Falls back to minItemSize plus four times 2dp whenever minTextSize is 0 or the base size
        // came out below minItemSize. At density 2, dpToPx gives 4, so itemSize becomes
        // minItemSize + 16.
        if (minTextSize == 0 || itemSize < minItemSize) {
            itemSize = minItemSize + ViewUtils.dpToPx(context, 2.0F) * 4;
        }
    }

    /**
     * Order matters: computeStartOffset returns the vertical start and also stores the label
     * baselines. Next, startX comes from horizontal padding. It is centered with integer division
     * when left and right padding are equal, so width 101 and content 50 give 25. Only then does
     * applyStartOffset receive startY.
     */
    @Override
    public void onLayoutItem(View parent, int totalWidth, int totalHeight, int contentWidth, int contentHeight) {
        // 第一步：计算垂直起始偏移量并获取基线位置
        float startY = computeStartOffset(totalHeight, parent.getPaddingTop(), parent.getPaddingBottom(), contentHeight);

        // 第二步：计算水平起始位置
        if (parent.getPaddingLeft() == parent.getPaddingRight()) {
            // 左右内边距相等时，居中布局
            startX = (totalWidth - contentWidth) / 2;
        } else {
            // 使用左内边距作为起始位置
            startX = parent.getPaddingLeft();
        }
        // 第三步：应用起始偏移量
        applyStartOffset(startY);
    }

    /**
     * Built once like the divider paint, from strokeColor and strokeWidth with Paint's default
     * fill style. initPaints calls it only when isFillEnabled is set.
     */
    public final void initStrokePaint() {
        if (strokePaint != null) {
            return;
        }

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Returns the vertical start and, as a side effect, refreshes the stored label baselines
     * through getTextBaselineY.
     */
    public final float computeStartOffset(int totalHeight, int paddingTop, int paddingBottom, int contentHeight) {
        // 计算垂直起始偏移量
        float startY;

        // Equal top and bottom padding centers the content with integer division before conversion
        // to float, so height 101 and content 50 give 25.0. Otherwise paddingTop is the start.
        if (paddingTop == paddingBottom) {
            // 上下内边距相等时，居中布局
            startY = (totalHeight - contentHeight) / 2;
        } else {
            // 使用上内边距作为起始位置
            startY = paddingTop;
        }
        // Each label baseline is refreshed only when its size is positive and its flag is set.
        // labelSizeC is checked without a flag.
        if (hasItemSpacing && itemSpacing > 0) {
            labelBaseline = getTextBaselineY(labelText, startY);
        }
        if (hasLabelA && labelSizeA > 0) {
            labelBaselineA = getTextBaselineY(labelTextA, startY);
        }
        if (hasLabelB && labelSizeB > 0) {
            labelBaselineB = getTextBaselineY(labelTextB, startY);
        }
        if (labelSizeC > 0) {
            labelBaselineC = getTextBaselineY(labelTextC, startY);
        }
        if (hasLabelD && labelSizeD > 0) {
            labelBaselineD = getTextBaselineY(labelTextD, startY);
        }
        return startY;
    }

    @Override
    public int getItemWidth() {
        // 计算基础项宽度：项大小 + 分割线宽度
        float width = measureTextWidth(itemSize + dividerWidth * 2);
        if (hasItemSpacing) {
            // The local textWidth shadows the field, and both get the same value. It is the
            // label's bounds width plus four times 2dp when showLabel is set, else itemSize.
            float textWidth;
            if (showLabel) {
                Rect rect = new Rect();
                String value = String.valueOf(label);
                // 获取标签文本的实际宽度
                textPaint.getTextBounds(value, 0, value.length(), rect);
                textWidth = rect.width() + ViewUtils.dpToPx(context, 2.0F) * 4;
                this.textWidth = textWidth;
            } else {
                this.textWidth = textWidth = itemSize;
            }
            width = width + textWidth + dividerWidth * 2;
        }
        return (int) Math.ceil(width);
    }

    /**
     * Runs the base setup first and always creates a new fill paint from fillColor. Divider and
     * stroke paints are created only when missing and only when their enable flag is set.
     */
    @Override
    public void initPaints() {
        super.initPaints();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        if (isDividerEnabled) {
            initDividerPaint();
        }
        if (isFillEnabled) {
            initStrokePaint();
        }
    }

    /**
     * The cast truncates, unlike getItemWidth, which rounds up: itemSize 40.5 with dividerWidth 1
     * gives 42.
     */
    @Override
    public int getItemHeight() {
        return (int) (itemSize + dividerWidth * 2);
    }

    @Override
    public native void drawItem(Canvas canvas);

    @Override
    public native void readAttributes(Context context, TypedArray typedArray);

    public final native void applyStartOffset(float startY);

}
