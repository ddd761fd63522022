// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: HmcpVideoView is a plain FrameLayout that runs a local session.
// play() reports a status change, onSuccess and the "play" scene on the main thread, at the highest resolution
// (超清, id 1), and sends a delay sample every second until the session is released; a resolution switch reports
// the "cred" scene (HmcpPlayerListener is the listener set,
// or the hosting context when it implements it). Control and messages answer "not connected"; a time change
// succeeds while a session plays.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.Control;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.enums.MessageType;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.OnContronListener;
import com.privilin.hmcp.listeners.OnSendMessageListener;
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener;
import com.privilin.hmcp.listeners.OnVideoDelayListener;

public class HmcpVideoView extends FrameLayout {
    private UserInfo userInfo;
    private String configInfo;
    private Bundle playBundle;
    private HmcpPlayerListener playerListener;
    private OnVideoDelayListener videoDelayListener;
    private ResolutionInfo curResolution;
    private boolean released;
    private boolean playing;
    private int samples;
    private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable delaySample = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            OnVideoDelayListener l = videoDelayListener;
            if (l != null) {
                com.privilin.hmcp.beans.VideoDelayInfo info = new com.privilin.hmcp.beans.VideoDelayInfo();
                // These are fixed figures: net delay cycles through 18 to 22, at 60 frames and a
                // bit rate of 9600. The SDK reports measured values.
                info.netDelay = 18 + (samples++ % 5);
                info.packetsLostRate = "0";
                info.frameRateEglRender = 60;
                info.bitRate = 9600;
                l.onVideoDelay(info);
            }
            main.postDelayed(this, 1000);
        }
    };
    private final java.util.Set<String> grantedPermissions = new java.util.HashSet<>();

    public HmcpVideoView(Context context) { super(context); }

    public HmcpVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public HmcpVideoView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setHmcpPlayerListener(HmcpPlayerListener listener) { playerListener = listener; }

    private HmcpPlayerListener listener() {
        if (playerListener != null) return playerListener;
        return getContext() instanceof HmcpPlayerListener ? (HmcpPlayerListener) getContext() : null;
    }

    public void setOnVideoDelayListener(OnVideoDelayListener listener) { videoDelayListener = listener; }

    public void setUserInfo(UserInfo info) { userInfo = info; }

    public UserInfo getUserInfo() { return userInfo; }

    public void setConfigInfo(String info) { configInfo = info; }

    public String getConfigInfo() { return configInfo; }

    public Bundle getPlayBundle() { return playBundle; }

    /** Keeps the play parameters and opens the session: a status change, then onSuccess and the delay samples. */
    public void play(Bundle bundle) {
        playBundle = bundle;
        released = false;
        if (playing) return;
        playing = true;
        if (curResolution == null) curResolution = new ResolutionInfo("1", "超清");
        main.post(() -> {
            HmcpPlayerListener l = listener();
            if (!playing || l == null) return;
            l.HmcpPlayerStatusCallback("{\"" + com.privilin.hmcp.utils.StatusCallbackUtil.STATUS + "\":2,\"data\":{\"cid\":\""
                    + HmcpManager.getInstance().getCloudId() + "\"}}");
            l.onSuccess();
            l.onSceneChanged(scene("play", curResolution.name, null));
            main.postDelayed(delaySample, 1000);
        });
    }

    public void startPlay() { play(playBundle); }

    /** Plays again with the last play parameters. */
    public void play() { play(playBundle); }

    public void reconnection() { play(playBundle); }

    public void startRecord() { }

    /** The app's answer to a permission the cloud side asked for (camera, microphone). */
    public void handlePermissionResult(String permission, boolean granted) {
        if (granted) grantedPermissions.add(permission); else grantedPermissions.remove(permission);
    }

    public boolean isPermissionGranted(String permission) { return grantedPermissions.contains(permission); }

    public void contronPlay(int streamType, Control control, OnContronListener listener) {
        if (listener != null) listener.contronResult(false, HmcpManager.NOT_CONNECTED);
    }

    public void getPinCode(OnContronListener listener) {
        if (listener != null) listener.pinCodeResult(false, null, null, HmcpManager.NOT_CONNECTED);
    }

    public void sendMessage(String message, MessageType type, OnSendMessageListener listener) {
        if (listener != null) listener.result(false, HmcpManager.NOT_CONNECTED);
    }

    /** While a session plays, takes the bundle's playTime as the session's time and answers success. */
    public void updateGameUID(Bundle bundle, OnUpdataGameUIDListener listener) {
        if (!playing) {
            if (listener != null) listener.fail(HmcpManager.NOT_CONNECTED);
            return;
        }
        if (playBundle != null) playBundle.putLong("playTime", bundle.getLong("playTime"));
        if (listener != null) listener.success(true);
    }

    public ResolutionInfo getCurResolution() { return curResolution; }

    /** Switches the stream to the resolution (1 超清 … 4 流畅) and reports the "cred" scene. */
    public void onSwitchResolution(String resolutionId) {
        int index = resolutionId == null ? -1 : "1234".indexOf(resolutionId);
        curResolution = new ResolutionInfo(resolutionId, index < 0 || resolutionId.length() != 1 ? null : RESOLUTION_NAMES[index]);
        HmcpPlayerListener l = listener();
        if (playing && l != null) {
            boolean ok = curResolution.name != null;
            main.post(() -> l.onSceneChanged(scene("cred", curResolution.name, ok ? 1 : 0)));
        }
    }

    private static final String[] RESOLUTION_NAMES = {"超清", "高清", "标清", "流畅"};

    /** A scene message: {"sceneId": id, "extraInfo": "{\"cur_rate\": …, \"result\": …}"}. */
    private static String scene(String id, String rate, Integer result) {
        org.json.JSONObject extra = new org.json.JSONObject();
        org.json.JSONObject scene = new org.json.JSONObject();
        try {
            extra.put("cur_rate", rate);
            if (result != null) extra.put("result", result);
            scene.put("sceneId", id);
            scene.put("extraInfo", extra.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return scene.toString();
    }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onRestart(int delay) { }

    public void onDestroy() { stopSession(); }

    public void release() { stopSession(); playBundle = null; }

    private void stopSession() {
        released = true;
        playing = false;
        main.removeCallbacks(delaySample);
    }

    public boolean isReleased() { return released; }
}
