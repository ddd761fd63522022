// Stand-in for androidx.constraintlayout:constraintlayout (MotionLayout): only the members this project calls.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout with a start and an end state; the stand-in has no motion scene, it only tracks which state it is in. */
public class MotionLayout extends ConstraintLayout {
    private float mProgress;

    public MotionLayout(Context context) {
        this(context, null);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void transitionToEnd() {
        // Jumps straight to the end; the library animates and calls its TransitionListener.
        mProgress = 1f;
        requestLayout();
    }

    public void transitionToStart() {
        mProgress = 0f;
        requestLayout();
    }

    public float getProgress() {
        return mProgress;
    }
}
