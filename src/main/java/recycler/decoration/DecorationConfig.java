/*
 * Holds the size, padding, border and gravity settings for list dividers behind plain getters and
 * setters. It is the base of DividerDrawer, so a drawer reads its own settings. Every integer
 * starts at 0, every border flag at false and gravity at Gravity.Center. The setters store values
 * as given, without range or null checks.
 */
package recycler.decoration;

import com.calmevel.zubajie.utils.decoration.Gravity;

/**
 * Description: 分割线配置项
 */
public class DecorationConfig {


    /**
     *  分割线宽度，当分割线方向竖直时，参数有效
     */
    private int verticalWidth = 0;

    /**
     * 分割线高度，当分割线方向水平时，参数有效
     */
    private int horizontalHeight = 0;

    /**
     * 分割线上方边距，当分割线方向竖直时，参数有效
     */
    private int verticalTopPadding = 0;

    /**
     * 分割线底部边距，当分割线方向竖直时，参数有效
     */
    private int verticalBottomPadding = 0;

    /**
     * 分割线左边边距，当分割线方向水平时，参数有效
     */
    private int horizontalLeftPadding = 0;

    /**
     * 分割线右边边距，当分割线方向水平时，参数有效
     */
    private int horizontalRightPadding = 0;
    /**
     * The four border flags have no initializer, so each reports false until its setter is called.
     */
    private boolean isDrawTopBorderDivide;
    private boolean isDrawBottomBorderDivide;
    private boolean isDrawLeftBorderDivide;
    private boolean isDrawRightBorderDivide;

    /**
     * setGravity stores whatever it receives, including null, replacing this Center default.
     */
    private Gravity gravity = Gravity.Center;

    public Gravity getGravity() {
        return gravity;
    }

    public int getHorizontalHeight() {
        return horizontalHeight;
    }

    public int getHorizontalLeftPadding() {
        return horizontalLeftPadding;
    }

    public int getHorizontalRightPadding() {
        return horizontalRightPadding;
    }

    public int getVerticalBottomPadding() {
        return verticalBottomPadding;
    }

    public int getVerticalTopPadding() {
        return verticalTopPadding;
    }

    public int getVerticalWidth() {
        return verticalWidth;
    }


    public boolean isDrawBottomBorderDivide() {
        return isDrawBottomBorderDivide;
    }

    public boolean isDrawLeftBorderDivide() {
        return isDrawLeftBorderDivide;
    }

    public boolean isDrawRightBorderDivide() {
        return isDrawRightBorderDivide;
    }

    public boolean isDrawTopBorderDivide() {
        return isDrawTopBorderDivide;
    }

    public void setDrawBottomBorderDivide(boolean drawBottomBorderDivide) {
        isDrawBottomBorderDivide = drawBottomBorderDivide;
    }

    public void setDrawLeftBorderDivide(boolean drawLeftBorderDivide) {
        isDrawLeftBorderDivide = drawLeftBorderDivide;
    }

    public void setDrawRightBorderDivide(boolean drawRightBorderDivide) {
        isDrawRightBorderDivide = drawRightBorderDivide;
    }

    public void setDrawTopBorderDivide(boolean drawTopBorderDivide) {
        isDrawTopBorderDivide = drawTopBorderDivide;
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
    }

    /**
     * Values are stored unchanged, so a negative height or padding passes through to whatever
     * reads it.
     */
    public void setHorizontalHeight(int horizontalHeight) {
        this.horizontalHeight = horizontalHeight;
    }

    public void setHorizontalLeftPadding(int horizontalLeftPadding) {
        this.horizontalLeftPadding = horizontalLeftPadding;
    }

    public void setHorizontalRightPadding(int horizontalRightPadding) {
        this.horizontalRightPadding = horizontalRightPadding;
    }

    public void setVerticalBottomPadding(int verticalBottomPadding) {
        this.verticalBottomPadding = verticalBottomPadding;
    }

    public void setVerticalTopPadding(int verticalTopPadding) {
        this.verticalTopPadding = verticalTopPadding;
    }

    public void setVerticalWidth(int verticalWidth) {
        this.verticalWidth = verticalWidth;
    }
}
