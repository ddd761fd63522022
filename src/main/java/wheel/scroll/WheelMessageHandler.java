/*
 * Handler that turns three message codes into actions on one WheelView: 1000 redraws it, 2000
 * starts a FLING smooth scroll and 3000 calls iIOYSgmDbzsJS. Any other code is ignored.
 */
package wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * 滚轮消息处理器。
 */
public final class WheelMessageHandler extends Handler {
    public final WheelView wheelView;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * created on a thread that has one.
     */
    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case 3000:
                wheelView.iIOYSgmDbzsJS();
                break;
        }
    }
}
