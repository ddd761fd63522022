// Plain stand-in for the Aliyun carrier one-key login SDK (gatewayauth), which is not rebuilt here.
// No carrier is contacted: every environment check and token request answers failure through the
// listener (code 600011 with a message), posted to the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    /** Failure code answered by the stand-in. */
    public static final String CODE_UNAVAILABLE = "600011";
    private static final String MSG_UNAVAILABLE = "一键登录不可用";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private boolean dayLight = true;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    private void fail() {
        TokenResultListener target = listener;
        if (target == null) return;
        String json = new TokenRet(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null).toJsonString();
        mainHandler.post(() -> target.onTokenFailed(json));
    }

    public void checkEnvAvailable(int type) {
        // Always fails in this stub; the SDK checks whether the device and network allow one-key
        // login.
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        if (preLoginListener == null) return;
        String json = new TokenRet(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null).toJsonString();
        mainHandler.post(() -> preLoginListener.onTokenFailed("", json));
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
        dayLight = useDayLight;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void hideLoginLoading() {
    }

    /**
     * This stub never opens a page, so there is nothing to close; the SDK closes its authorization
     * page here.
     */
    public void quitLoginPage() {
    }
}
