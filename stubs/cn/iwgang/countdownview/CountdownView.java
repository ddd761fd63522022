// Stand-in for com.github.iwgang:countdownview (CountdownView): only the members this project
// calls. Shows the remaining time as [d天] HH:mm:ss, ticking every second (or every interval set
// by setOnCountdownIntervalListener, which it then calls back), and tells the end
// listener when it reaches zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    /** Told when the countdown reaches zero. */
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    /** Told every [interval] milliseconds while counting down, with the time left. */
    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private CountDownTimer timer;
    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval = 0;
    private int ticks = 0;
    private boolean convertDaysToHours = false;
    private long remainTime = 0;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    /** Starts counting down from [millisecond]. */
    public void start(long millisecond) {
        stop();
        if (millisecond <= 0) {
            show(0);
            return;
        }
        show(millisecond);
        ticks = 0;
        long tick = (intervalListener != null && interval > 0 && interval < 1000) ? interval : 1000;
        timer = new CountDownTimer(millisecond, tick) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
                // every tick is one interval (interval < 1s) or one second (interval a whole count of them)
                if (intervalListener != null && interval > 0
                        && ++ticks % Math.max(1, Math.round(interval / (double) tick)) == 0) {
                    intervalListener.onInterval(CountdownView.this, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                show(0);
                timer = null;
                if (endListener != null) endListener.onEnd(CountdownView.this);
            }
        };
        timer.start();
    }

    /** Stops counting; the shown time stays. */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void dynamicShow(DynamicConfig config) {
        if (config == null) return;
        convertDaysToHours = config.convertDaysToHours;
        show(remainTime);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    /** Calls [listener] every [interval] ms while counting down (takes effect from the next start). */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
    }

    private void show(long millis) {
        remainTime = millis;
        long totalSeconds = (millis + 999) / 1000;
        long days = totalSeconds / 86400;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        String text;
        if (convertDaysToHours || days == 0) {
            text = String.format(Locale.ROOT, "%02d:%02d:%02d", days * 24 + hours, minutes, seconds);
        } else {
            text = String.format(Locale.ROOT, "%d天 %02d:%02d:%02d", days, hours, minutes, seconds);
        }
        setText(text);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
