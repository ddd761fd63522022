// Stand-in for androidx.constraintlayout:constraintlayout (ConstraintLayout): only the members this project calls.
// No constraint solver: children are stacked at the top-left padding corner (plus margins), like a FrameLayout.
// A child with a 0 (MATCH_CONSTRAINT) width/height fills the parent, or takes its percent of it.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {

    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int contentWidth = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - paddingH);
        int contentHeight = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - paddingV);
        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int hMargins = lp.leftMargin + lp.rightMargin;
            int vMargins = lp.topMargin + lp.bottomMargin;
            int childWidthSpec = lp.width == LayoutParams.MATCH_CONSTRAINT
                    ? matchConstraintSpec(widthMeasureSpec, contentWidth - hMargins, lp.matchConstraintDefaultWidth, lp.matchConstraintPercentWidth)
                    : getChildMeasureSpec(widthMeasureSpec, paddingH + hMargins, lp.width);
            int childHeightSpec = lp.height == LayoutParams.MATCH_CONSTRAINT
                    ? matchConstraintSpec(heightMeasureSpec, contentHeight - vMargins, lp.matchConstraintDefaultHeight, lp.matchConstraintPercentHeight)
                    : getChildMeasureSpec(heightMeasureSpec, paddingV + vMargins, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + hMargins);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + vMargins);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }
        maxWidth = Math.max(maxWidth + paddingH, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + paddingV, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    private static int matchConstraintSpec(int parentSpec, int available, int defaultMode, float percent) {
        if (MeasureSpec.getMode(parentSpec) == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int size = Math.max(0, available);
        if (defaultMode == LayoutParams.MATCH_CONSTRAINT_PERCENT) {
            size = Math.round(size * percent);
        } else if (defaultMode == LayoutParams.MATCH_CONSTRAINT_WRAP) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT_SPREAD = 0;
        public static final int MATCH_CONSTRAINT_WRAP = 1;
        public static final int MATCH_CONSTRAINT_PERCENT = 2;

        public int matchConstraintDefaultWidth = MATCH_CONSTRAINT_SPREAD;
        public int matchConstraintDefaultHeight = MATCH_CONSTRAINT_SPREAD;
        public float matchConstraintPercentWidth = 1f;
        public float matchConstraintPercentHeight = 1f;

        public LayoutParams(Context c, AttributeSet attrs) {
            // Only size and margins come from XML; layout_constraintWidth_percent and the like
            // stay at their defaults here, unlike the library, which reads them.
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /** Copies size, margins (when present) and the match-constraint settings (when present). */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                leftMargin = margins.leftMargin;
                topMargin = margins.topMargin;
                rightMargin = margins.rightMargin;
                bottomMargin = margins.bottomMargin;
                setMarginStart(margins.getMarginStart());
                setMarginEnd(margins.getMarginEnd());
            }
            if (source instanceof LayoutParams) {
                LayoutParams other = (LayoutParams) source;
                matchConstraintDefaultWidth = other.matchConstraintDefaultWidth;
                matchConstraintDefaultHeight = other.matchConstraintDefaultHeight;
                matchConstraintPercentWidth = other.matchConstraintPercentWidth;
                matchConstraintPercentHeight = other.matchConstraintPercentHeight;
            }
        }
    }
}
