// Plain stand-in for the Aliyun carrier one-key login SDK (gatewayauth), which is not rebuilt here.
package com.mobile.auth.gatewayauth;

/** Receives the SDK's answers as TokenRet JSON strings. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
