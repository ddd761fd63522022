// Stand-in for androidx.constraintlayout:constraintlayout (ConstraintSet): only the members this project calls.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;

/** A copy of the children's layout params of one ConstraintLayout, keyed by view id, that can be edited and applied back. */
public class ConstraintSet {
    private final HashMap<Integer, ConstraintLayout.LayoutParams> mConstraints = new HashMap<>();

    public void clone(ConstraintLayout constraintLayout) {
        mConstraints.clear();
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View child = constraintLayout.getChildAt(i);
            int id = child.getId();
            if (id == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            mConstraints.put(id, new ConstraintLayout.LayoutParams(child.getLayoutParams()));
        }
    }

    /** Width as a share (0..1) of the parent; used when the view's width is MATCH_CONSTRAINT (0). */
    public void constrainPercentWidth(int viewId, float percent) {
        ConstraintLayout.LayoutParams lp = get(viewId);
        lp.matchConstraintPercentWidth = percent;
        lp.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
    }

    public void applyTo(ConstraintLayout constraintLayout) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View child = constraintLayout.getChildAt(i);
            ConstraintLayout.LayoutParams lp = mConstraints.get(child.getId());
            if (lp != null) {
                child.setLayoutParams(new ConstraintLayout.LayoutParams(lp));
            }
        }
        constraintLayout.requestLayout();
    }

    private ConstraintLayout.LayoutParams get(int viewId) {
        ConstraintLayout.LayoutParams lp = mConstraints.get(viewId);
        if (lp == null) {
            lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            mConstraints.put(viewId, lp);
        }
        return lp;
    }
}
