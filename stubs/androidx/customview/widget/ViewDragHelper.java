// Stand-in for androidx.customview:customview (ViewDragHelper): only the members this project calls.
package androidx.customview.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Lets the user drag children of a ViewGroup with one finger and settles them to a position with
 * a scroller afterwards. The Callback decides which child may be captured and clamps positions.
 */
public class ViewDragHelper {
    public static final int INVALID_POINTER = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    private static final int BASE_SETTLE_DURATION = 256;
    private static final int MAX_SETTLE_DURATION = 600;

    public abstract static class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public void onViewDragStateChanged(int state) {
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public void onViewCaptured(View capturedChild, int activePointerId) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }
    }

    private final ViewGroup parent;
    private final Callback callback;
    private final OverScroller scroller;
    private final int touchSlop;
    private final float maxVelocity;
    private int dragState = STATE_IDLE;
    private View capturedView;
    private int activePointerId = INVALID_POINTER;
    private float initialX;
    private float initialY;
    private float lastX;
    private float lastY;
    private VelocityTracker velocityTracker;
    private boolean releaseInProgress;
    private final Runnable setIdleRunnable = () -> setDragState(STATE_IDLE);

    private ViewDragHelper(ViewGroup parent, float sensitivity, Callback callback) {
        if (parent == null || callback == null) {
            throw new IllegalArgumentException("Parent view and callback may not be null");
        }
        this.parent = parent;
        this.callback = callback;
        ViewConfiguration config = ViewConfiguration.get(parent.getContext());
        this.touchSlop = (int) (config.getScaledTouchSlop() * (1 / sensitivity));
        this.maxVelocity = config.getScaledMaximumFlingVelocity();
        this.scroller = new OverScroller(parent.getContext());
    }

    public static ViewDragHelper create(ViewGroup forParent, Callback cb) {
        return new ViewDragHelper(forParent, 1.0f, cb);
    }

    public static ViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new ViewDragHelper(forParent, sensitivity, cb);
    }

    public int getViewDragState() {
        return dragState;
    }

    public View getCapturedView() {
        return capturedView;
    }

    public int getTouchSlop() {
        return touchSlop;
    }

    public void captureChildView(View childView, int pointerId) {
        if (childView.getParent() != parent) {
            throw new IllegalArgumentException("captureChildView: view is not a child of the tracked parent");
        }
        capturedView = childView;
        activePointerId = pointerId;
        callback.onViewCaptured(childView, pointerId);
        setDragState(STATE_DRAGGING);
    }

    public void cancel() {
        activePointerId = INVALID_POINTER;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void abort() {
        cancel();
        if (dragState == STATE_SETTLING && capturedView != null) {
            int oldX = scroller.getCurrX();
            int oldY = scroller.getCurrY();
            scroller.abortAnimation();
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            callback.onViewPositionChanged(capturedView, newX, newY, newX - oldX, newY - oldY);
        }
        setDragState(STATE_IDLE);
    }

    /** Animates the child to the position; call continueSettling from computeScroll each frame. */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        capturedView = child;
        activePointerId = INVALID_POINTER;
        boolean continueSliding = forceSettleCapturedViewAt(finalLeft, finalTop, 0, 0);
        if (!continueSliding && dragState == STATE_IDLE && capturedView != null) {
            capturedView = null;
        }
        return continueSliding;
    }

    /** Settles the released view at the position; only allowed inside Callback.onViewReleased. */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        if (!releaseInProgress) {
            throw new IllegalStateException("Cannot settleCapturedViewAt outside of a call to Callback#onViewReleased");
        }
        return forceSettleCapturedViewAt(finalLeft, finalTop,
                (int) currentXVelocity(), (int) currentYVelocity());
    }

    private boolean forceSettleCapturedViewAt(int finalLeft, int finalTop, int xvel, int yvel) {
        int startLeft = capturedView.getLeft();
        int startTop = capturedView.getTop();
        int dx = finalLeft - startLeft;
        int dy = finalTop - startTop;
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(STATE_IDLE);
            return false;
        }
        // xvel and yvel are not used here; the library's settle duration also weighs the release
        // velocity and the callback's drag ranges, so a fling settles faster there.
        scroller.startScroll(startLeft, startTop, dx, dy, settleDuration(dx, dy));
        setDragState(STATE_SETTLING);
        return true;
    }

    private int settleDuration(int dx, int dy) {
        int range = Math.max(1, Math.max(parent.getWidth(), parent.getHeight()));
        float distance = (float) Math.hypot(dx, dy);
        return (int) Math.min(MAX_SETTLE_DURATION, BASE_SETTLE_DURATION + distance / range * BASE_SETTLE_DURATION);
    }

    /** Moves the settling view one step; returns true while more steps remain. */
    public boolean continueSettling(boolean deferCallbacks) {
        if (dragState == STATE_SETTLING && capturedView != null) {
            boolean keepGoing = scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            int dx = x - capturedView.getLeft();
            int dy = y - capturedView.getTop();
            if (dx != 0) {
                capturedView.offsetLeftAndRight(dx);
            }
            if (dy != 0) {
                capturedView.offsetTopAndBottom(dy);
            }
            if (dx != 0 || dy != 0) {
                callback.onViewPositionChanged(capturedView, x, y, dx, dy);
            }
            if (keepGoing && x == scroller.getFinalX() && y == scroller.getFinalY()) {
                scroller.abortAnimation();
                keepGoing = false;
            }
            if (!keepGoing) {
                if (deferCallbacks) {
                    parent.post(setIdleRunnable);
                } else {
                    setDragState(STATE_IDLE);
                }
            }
        }
        return dragState == STATE_SETTLING;
    }

    /** Returns true once a drag has started, meaning the parent should take the touch stream. */
    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        // Only the first pointer of the gesture is followed; the library also handles
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP and lets another finger take over.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startGesture(ev);
                View touched = findTopChildUnder((int) initialX, (int) initialY);
                if (touched == capturedView && dragState == STATE_SETTLING) {
                    tryCaptureViewForDrag(touched, activePointerId);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragState == STATE_IDLE && activePointerId != INVALID_POINTER) {
                    int index = ev.findPointerIndex(activePointerId);
                    if (index < 0) {
                        break;
                    }
                    float dx = ev.getX(index) - initialX;
                    float dy = ev.getY(index) - initialY;
                    View toCapture = findTopChildUnder((int) initialX, (int) initialY);
                    // Past the slop this captures at once; the library first asks the clamp
                    // callbacks and does not intercept when they would leave the view where it is.
                    if (toCapture != null && checkTouchSlop(toCapture, dx, dy)) {
                        tryCaptureViewForDrag(toCapture, activePointerId);
                    }
                }
                saveLast(ev);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
            default:
                break;
        }
        return dragState == STATE_DRAGGING;
    }

    /** Drives the drag from the parent's onTouchEvent. */
    public void processTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startGesture(ev);
                View touched = findTopChildUnder((int) initialX, (int) initialY);
                tryCaptureViewForDrag(touched, activePointerId);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                if (dragState == STATE_DRAGGING) {
                    int idx = (int) (x - lastX);
                    int idy = (int) (y - lastY);
                    dragTo(capturedView.getLeft() + idx, capturedView.getTop() + idy, idx, idy);
                } else {
                    View toCapture = findTopChildUnder((int) initialX, (int) initialY);
                    if (toCapture != null && checkTouchSlop(toCapture, x - initialX, y - initialY)) {
                        tryCaptureViewForDrag(toCapture, activePointerId);
                    }
                }
                saveLast(ev);
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragState == STATE_DRAGGING) {
                    if (velocityTracker != null) {
                        // Velocities are only capped at the maximum; the library also turns any
                        // speed below the minimum fling velocity into 0 before onViewReleased.
                        velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                    }
                    dispatchViewReleased(currentXVelocity(), currentYVelocity());
                }
                cancel();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragState == STATE_DRAGGING) {
                    dispatchViewReleased(0, 0);
                }
                cancel();
                break;
            default:
                break;
        }
    }

    private void startGesture(MotionEvent ev) {
        cancel();
        trackVelocity(ev);
        activePointerId = ev.getPointerId(0);
        initialX = lastX = ev.getX();
        initialY = lastY = ev.getY();
    }

    private void saveLast(MotionEvent ev) {
        int index = ev.findPointerIndex(activePointerId);
        if (index >= 0) {
            lastX = ev.getX(index);
            lastY = ev.getY(index);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private float currentXVelocity() {
        return velocityTracker == null || activePointerId == INVALID_POINTER ? 0 : velocityTracker.getXVelocity(activePointerId);
    }

    private float currentYVelocity() {
        return velocityTracker == null || activePointerId == INVALID_POINTER ? 0 : velocityTracker.getYVelocity(activePointerId);
    }

    private boolean tryCaptureViewForDrag(View toCapture, int pointerId) {
        if (toCapture == null) {
            return false;
        }
        if (toCapture == capturedView && activePointerId == pointerId && dragState == STATE_DRAGGING) {
            return true;
        }
        if (callback.tryCaptureView(toCapture, pointerId)) {
            activePointerId = pointerId;
            captureChildView(toCapture, pointerId);
            return true;
        }
        return false;
    }

    private boolean checkTouchSlop(View child, float dx, float dy) {
        boolean horizontal = callback.getViewHorizontalDragRange(child) > 0;
        boolean vertical = callback.getViewVerticalDragRange(child) > 0;
        if (horizontal && vertical) {
            return dx * dx + dy * dy > touchSlop * touchSlop;
        } else if (horizontal) {
            return Math.abs(dx) > touchSlop;
        } else if (vertical) {
            return Math.abs(dy) > touchSlop;
        }
        return false;
    }

    private void dragTo(int left, int top, int dx, int dy) {
        int oldLeft = capturedView.getLeft();
        int oldTop = capturedView.getTop();
        int clampedX = dx != 0 ? callback.clampViewPositionHorizontal(capturedView, left, dx) : oldLeft;
        int clampedY = dy != 0 ? callback.clampViewPositionVertical(capturedView, top, dy) : oldTop;
        if (dx != 0) {
            capturedView.offsetLeftAndRight(clampedX - oldLeft);
        }
        if (dy != 0) {
            capturedView.offsetTopAndBottom(clampedY - oldTop);
        }
        if (dx != 0 || dy != 0) {
            callback.onViewPositionChanged(capturedView, clampedX, clampedY, clampedX - oldLeft, clampedY - oldTop);
        }
    }

    private void dispatchViewReleased(float xvel, float yvel) {
        releaseInProgress = true;
        callback.onViewReleased(capturedView, xvel, yvel);
        releaseInProgress = false;
        if (dragState == STATE_DRAGGING) {
            setDragState(STATE_IDLE);
        }
    }

    private void setDragState(int state) {
        parent.removeCallbacks(setIdleRunnable);
        if (dragState != state) {
            dragState = state;
            callback.onViewDragStateChanged(state);
            if (dragState == STATE_IDLE) {
                capturedView = null;
            }
        }
    }

    /** The topmost visible child containing the point, in parent coordinates. */
    public View findTopChildUnder(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            // Children that are not VISIBLE are skipped here; the library checks bounds only and
            // asks the callback for the child drawing order.
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
