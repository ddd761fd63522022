// Plain stand-in for the Aliyun identity platform SDK (IdentityPlatform), which is not rebuilt here.
// No face is verified: faceVerify always answers failure (code 2002) on the main thread.
package com.aliyun.identity.platform.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class IdentityPlatform {
    /** Code answered by the stand-in: verification not possible. */
    public static final int CODE_UNAVAILABLE = 2002;

    private static final IdentityPlatform INSTANCE = new IdentityPlatform();

    private IdentityPlatform() {
    }

    public static IdentityPlatform getInstance() {
        return INSTANCE;
    }

    public void install(Context context) {
    }

    /** Device description sent to the server when a verification is initialized. */
    public String getMetaInfo(Context context) {
        return "{\"appName\":\"" + context.getPackageName() + "\",\"deviceType\":\"android\",\"bioMetaInfo\":\"stand-in\"}";
    }

    public void faceVerify(String certifyId, Map<String, String> extParams, IdentityCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                callback.response(new IdentityResponse(CODE_UNAVAILABLE, "人脸认证服务不可用")));
    }
}
