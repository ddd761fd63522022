/*
 * Timer task carrying one WheelView and a fling velocity fixed at construction. lastPosition is
 * its only mutable field.
 */
package wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性滚动任务。
 */
public final class InertiaScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float velocity;
    public float lastPosition;

    public InertiaScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
        // Starts at Integer.MAX_VALUE, widened to float.
        this.lastPosition = Integer.MAX_VALUE;
    }

    @Override
    public final native void run();
}
