// Stand-in for androidx.recyclerview:recyclerview (LinearSmoothScroller): only the members this project calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/** Scrolls just far enough for the target item to fit inside the list (no animation in this stand-in). */
public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    public LinearSmoothScroller(Context context) {
    }

    /**
     * Always SNAP_TO_ANY here; the library picks START or END from the sign of the target vector's
     * x when it has one.
     */
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    protected int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }

    /** How far the view must move (positive = towards the end) to fit inside the box. */
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_START:
                return boxStart - viewStart;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            case SNAP_TO_ANY:
                int toStart = boxStart - viewStart;
                if (toStart > 0) {
                    return toStart;
                }
                int toEnd = boxEnd - viewEnd;
                if (toEnd < 0) {
                    return toEnd;
                }
                return 0;
            default:
                throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
        }
    }

    public int calculateDxToMakeVisible(View view, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
            return 0;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int left = layoutManager.getDecoratedLeft(view) - lp.leftMargin;
        int right = layoutManager.getDecoratedRight(view) + lp.rightMargin;
        return calculateDtToFit(left, right, layoutManager.getPaddingLeft(),
                layoutManager.getWidth() - layoutManager.getPaddingRight(), snapPreference);
    }

    public int calculateDyToMakeVisible(View view, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || !layoutManager.canScrollVertically()) {
            return 0;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int top = layoutManager.getDecoratedTop(view) - lp.topMargin;
        int bottom = layoutManager.getDecoratedBottom(view) + lp.bottomMargin;
        return calculateDtToFit(top, bottom, layoutManager.getPaddingTop(),
                layoutManager.getHeight() - layoutManager.getPaddingBottom(), snapPreference);
    }

    @Override
    void calculateScrollToTarget(View target, int[] outScroll) {
        // Moving the view by +dt means scrolling the content by -dt.
        outScroll[0] = -calculateDxToMakeVisible(target, getHorizontalSnapPreference());
        outScroll[1] = -calculateDyToMakeVisible(target, getVerticalSnapPreference());
    }
}
