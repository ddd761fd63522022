// Plain stand-in for the Alipay SDK (PayTask), which is not rebuilt here. No payment is made: payV2
// answers "not paid" (resultStatus 6001) unless a test has set the answer with setTestResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> testResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Makes later payV2 calls answer with a copy of [result] (e.g. resultStatus "9000"); null restores the default. */
    public static void setTestResult(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    /** Returns the payment result map with keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once with a fixed or preset map, while the real payV2 blocks until the user
        // leaves the payment flow.
        Map<String, String> preset = testResult;
        if (preset != null) return new HashMap<>(preset);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成（支付宝服务不可用）");
        return result;
    }
}
