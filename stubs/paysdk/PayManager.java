// Plain stand-in for the outside payment SDK (imported as paysdk.PayManager), which is not rebuilt
// here. No payment is made: pay() answers "not paid" (resultCode "1000") unless a test has set the
// answer with setTestResult; a WeChat mini-program response forwarded through wxApi() is passed on
// to the callback as its extMsg JSON ({"resultCode", "resultMsg"}).
package paysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.json.JSONObject;

public class PayManager {
    /** Result of a payment: resultCode ("0000" paid) and the result JSON (with resultMsg). */
    public interface PayCallback {
        void onResult(String resultCode, String result);
    }

    private static PayManager instance;
    private static volatile String[] testResult;

    private PayCallback callback;
    private final WxApi wxApi = new WxApi();

    private PayManager() {
    }

    /** The shared manager (one callback at a time). */
    public static synchronized PayManager from(Context context) {
        if (instance == null) instance = new PayManager();
        return instance;
    }

    /** Makes later pay() calls answer with this code and result JSON; a null code restores "not paid". */
    public static void setTestResult(String resultCode, String result) {
        testResult = resultCode == null ? null : new String[]{resultCode, result};
    }

    public PayManager setCallback(PayCallback callback) {
        this.callback = callback;
        return this;
    }

    public WxApi wxApi() {
        return wxApi;
    }

    public void pay(PayRequest request) {
        String[] preset = testResult;
        if (preset != null) {
            deliver(preset[0], preset[1]);
            return;
        }
        String json;
        try {
            json = new JSONObject().put("resultCode", "1000").put("resultMsg", "支付未完成").toString();
        } catch (Exception e) {
            json = "{}";
        }
        deliver("1000", json);
    }

    private void deliver(String code, String result) {
        PayCallback cb = callback;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(code, result));
    }

    /** The WeChat side: the app's WXEntryActivity hands mini-program responses back here. */
    public class WxApi {
        public void handleResponse(Context context, WXLaunchMiniProgram.Resp resp) {
            String code = "1000";
            String result = resp == null ? null : resp.extMsg;
            try {
                if (result != null) code = new JSONObject(result).optString("resultCode", code);
            } catch (Exception ignored) {
            }
            deliver(code, result);
        }
    }
}
