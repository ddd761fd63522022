// Plain stand-in for the Aliyun identity platform SDK (IdentityPlatform), which is not rebuilt here.
// No face is verified: faceVerify answers on the main thread, failure (code 2002) unless a test has set the
// answer with setTestResult; a missing certify id from the server is refused (code 2001).
package com.aliyun.identity.platform.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class IdentityPlatform {
    /** Code answered by the stand-in: verification not possible. */
    public static final int CODE_UNAVAILABLE = 2002;
    /** Code answered when the server gave no certify id. */
    public static final int CODE_NO_CERTIFY_ID = 2001;

    private static volatile IdentityResponse testResult;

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
        // Fixed text with only the package name taken from the device, unlike the real SDK, which
        // gathers device data here.
        return "{\"appName\":\"" + context.getPackageName() + "\",\"deviceType\":\"android\",\"bioMetaInfo\":\"stand-in\"}";
    }

    /** Makes later faceVerify calls with a certify id answer [code] (1000: verified); null restores the default. */
    public static void setTestResult(Integer code, String message) {
        testResult = code == null ? null : new IdentityResponse(code, message);
    }

    public void faceVerify(String certifyId, Map<String, String> extParams, IdentityCallback callback) {
        if (callback == null) return;
        IdentityResponse preset = testResult;
        IdentityResponse response = certifyId == null || certifyId.isEmpty()
                ? new IdentityResponse(CODE_NO_CERTIFY_ID, "认证ID无效")
                : preset != null ? new IdentityResponse(preset.code, preset.message)
                : new IdentityResponse(CODE_UNAVAILABLE, "人脸认证服务不可用");
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
