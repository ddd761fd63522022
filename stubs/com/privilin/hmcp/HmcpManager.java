// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: init succeeds (a new cloud id per init) and answers on the main
// thread; archive queries answer "no archive" and no game is found running, so each launch opens a new session.
package com.privilin.hmcp;

import android.content.Context;
import android.os.Bundle;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.listeners.OnGameIsAliveListener;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class HmcpManager {
    public static final String ACCESS_KEY_ID = "accessKeyID";
    public static final String CHANNEL_ID = "channelId";
    public static final String BUNDLE_HMCP_SAAS_AUTH_URL = "saasAuthUrl";
    public static final String NOT_CONNECTED = "cloud game service not connected";

    private static final HmcpManager INSTANCE = new HmcpManager();
    private final Bundle serviceUrls = new Bundle();
    private Bundle initBundle;
    private String cloudId = "";
    private int sessions;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HmcpManager getInstance() { return INSTANCE; }

    public String getCloudId() { return cloudId; }

    public void setServiceUrl(Bundle bundle) { if (bundle != null) serviceUrls.putAll(bundle); }

    public String getServiceUrl() { return serviceUrls.getString(BUNDLE_HMCP_SAAS_AUTH_URL); }

    /** Keeps the init values and answers success; an init without an access key id fails. */
    public void init(Bundle bundle, Context context, OnInitCallBackListener listener, boolean isTest) {
        initBundle = bundle;
        String accessKeyId = bundle == null ? null : bundle.getString(ACCESS_KEY_ID);
        main.post(() -> {
            if (listener == null) return;
            if (accessKeyId == null || accessKeyId.isEmpty()) {
                listener.fail("accessKeyId is empty");
            } else {
                cloudId = "cid-" + (++sessions);
                listener.success();
            }
        });
    }

    public void gameArchived(String packageName, UserInfo userInfo, OnSaveGameCallBackListener listener) {
        if (listener != null) main.post(() -> listener.success(false));
    }

    public void checkPlayingGame(UserInfo userInfo, OnGameIsAliveListener listener) {
        if (listener != null) main.post(() -> listener.success(new ArrayList<>()));
    }
}
