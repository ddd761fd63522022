// Stand-in for cn.jzvd:jiaozivideoplayer (Jzvd): only the static members this project calls. The
// player view keeps the "current" player and saved play positions (in SharedPreferences
// "JZVD_PROGRESS"); the pause/resume/back/reset calls act on the current player.
package cn.jzvd;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {
    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;

    /** The player that is playing (or last played); null when none. */
    public static Jzvd CURRENT_JZVD;

    public int state = STATE_IDLE;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pauses the player's media. */
    protected abstract void pauseMedia();

    /** Resumes the player's media. */
    protected abstract void resumeMedia();

    /** Stops the player and releases its media. */
    protected abstract void reset();

    /** Leaves fullscreen if the player is fullscreen; true when that happened. */
    protected boolean leaveFullscreen() {
        return false;
    }

    /** Pauses the current player if it is playing. */
    public static void goOnPlayOnPause() {
        Jzvd current = CURRENT_JZVD;
        if (current != null && current.state == STATE_PLAYING) {
            current.pauseMedia();
            current.state = STATE_PAUSE;
        }
    }

    /** Resumes the current player if it was paused by goOnPlayOnPause. */
    public static void goOnPlayOnResume() {
        Jzvd current = CURRENT_JZVD;
        if (current != null && current.state == STATE_PAUSE) {
            current.resumeMedia();
            current.state = STATE_PLAYING;
        }
    }

    /** Handles the back key: true when the current player consumed it by leaving fullscreen. */
    public static boolean backPress() {
        Jzvd current = CURRENT_JZVD;
        return current != null && current.leaveFullscreen();
    }

    /** Stops and forgets the current player. */
    public static void resetAllVideos() {
        Jzvd current = CURRENT_JZVD;
        CURRENT_JZVD = null;
        if (current != null) {
            current.reset();
            current.state = STATE_NORMAL;
        }
    }

    /** Forgets the saved play position of [url], or of every video when [url] is null. */
    public static void clearSavedProgress(Context context, Object url) {
        SharedPreferences prefs = context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
        if (url == null) {
            prefs.edit().clear().apply();
        } else {
            prefs.edit().remove("newVersion:" + url).apply();
        }
    }
}
