// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: requests answer "not connected"/failure through their listeners.
package com.privilin.hmcp;

import android.content.Context;
import android.os.Bundle;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.listeners.OnGameIsAliveListener;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener;

public class HmcpManager {
    public static final String ACCESS_KEY_ID = "accessKeyID";
    public static final String CHANNEL_ID = "channelId";
    public static final String BUNDLE_HMCP_SAAS_AUTH_URL = "saasAuthUrl";
    public static final String NOT_CONNECTED = "cloud game service not connected";

    private static final HmcpManager INSTANCE = new HmcpManager();
    private final Bundle serviceUrls = new Bundle();
    private Bundle initBundle;
    private String cloudId = "";

    public static HmcpManager getInstance() { return INSTANCE; }

    public String getCloudId() { return cloudId; }

    public void setServiceUrl(Bundle bundle) { if (bundle != null) serviceUrls.putAll(bundle); }

    public String getServiceUrl() { return serviceUrls.getString(BUNDLE_HMCP_SAAS_AUTH_URL); }

    /** Keeps the init values, then reports failure: there is no streaming service to reach. */
    public void init(Bundle bundle, Context context, OnInitCallBackListener listener, boolean isTest) {
        initBundle = bundle;
        if (listener != null) listener.fail(NOT_CONNECTED);
    }

    public void gameArchived(String packageName, UserInfo userInfo, OnSaveGameCallBackListener listener) {
        if (listener != null) listener.fail(NOT_CONNECTED);
    }

    public void checkPlayingGame(UserInfo userInfo, OnGameIsAliveListener listener) {
        if (listener != null) listener.fail(NOT_CONNECTED);
    }
}
