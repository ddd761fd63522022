/*
 * Timer task carrying one WheelView and an offset for a scroll. Its three int fields start as the
 * given offset, Integer.MAX_VALUE and 0.
 */
package wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 偏移滚动任务。
 */
public final class OffsetScrollTask extends TimerTask {
    public final WheelView wheelView;
    public int initialOffset;
    public int lastOffset;
    public int totalOffset;

    public OffsetScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.initialOffset = offset;
        this.lastOffset = Integer.MAX_VALUE;
        this.totalOffset = 0;
    }

    @Override
    public final native void run();
}
