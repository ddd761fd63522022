/*
 * Asks the cloud instance for its input method type over the instance websocket and delivers the
 * outcome to one GetCloudIMECallback. getCloudImeType checks its inputs, sends a
 * GetCloudIMEMessage and starts the timer kept by BaseTransaction. The reply goes to
 * parseGetCloudImeTypeMessage, which cancels the timer and maps the imeType field to a result,
 * while GetCloudImeTimerTask reports a timeout if no reply comes. Most outcomes pass through
 * getCloudImeTypeCallback with result 0 for failure, or result 1 with imeType 0 for cloud_ime and
 * 1 for local_ime.
 */
package com.privilin.hmcp.business;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.privilin.hmcp.beans.GetCloudIMEMessage;
import com.privilin.hmcp.beans.GetCloudImeCallbackResult;
import com.privilin.hmcp.beans.IMEConfig;
import com.privilin.hmcp.beans.ReportTimer;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.listeners.GetCloudIMECallback;
import com.privilin.hmcp.utils.JsonUtil;
import com.privilin.hmcp.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取云输入法类型
 */

public class GetCloudImeTransaction extends BaseTransaction {
    private final String TAG = "GetCloudImeTransaction";
    /**
     * Callback of the latest accepted request; later results go here until a new accepted request
     * replaces it.
     */
    private GetCloudIMECallback mGetCloudIMECallback;

    public GetCloudImeTransaction(@NonNull Context context) {
        super(context, "GetCloudImeTransaction");
    }

    @Override
    public BaseTimerTask createTask() {
        return new GetCloudImeTimerTask();
    }

    /**
     * Reports failure with the configured timeout seconds in the message, then drops the task
     * reference.
     */
    private void getCloudIMETypeTimeout() {
        // 回调
        LogUtils.d(TAG, "getCloudImeType timeout");
        GetCloudImeCallbackResult getCloudImeCallbackResult = new GetCloudImeCallbackResult();
        getCloudImeCallbackResult.result = 0;
        getCloudImeCallbackResult.setMessage("getCloudImeType TimeOut: " + mTimeOutSeconds);
        getCloudImeTypeCallback(getCloudImeCallbackResult);
        // 清理任务
        mTask = null;
    }

    public void cancelGetCloudImeTypeTask(String errorMsg) {
        // Reports only while isTaskOpen is true; the timer is cancelled before the callback is
        // made.
        if (isTaskOpen()) {
            // 清理队列
            cancelTimerTask();
            //回调
            GetCloudImeCallbackResult getCloudImeCallbackResult = new GetCloudImeCallbackResult();
            getCloudImeCallbackResult.result = 0;
            getCloudImeCallbackResult.setMessage(errorMsg);
            getCloudImeTypeCallback(getCloudImeCallbackResult);
        }
    }

    /**
     * The callback is stored after the running check, so the "is running" failure goes only to the new
     * callback, and the earlier request's callback still receives its own result.
     */
    public void getCloudImeType(GetCloudIMECallback callback, IMEConfig imeConfig, IWebSocket webSocketManager) {
        LogUtils.d(TAG, "start getCloudImeType");
        CountlyUtil.recordEvent("12709");
        // With no callback there is nowhere to report, so the request ends after recording an
        // error event.
        if (callback == null) {
            CountlyUtil.recordErrorEvent("getCloudImeType Parameter not valid");
            return;
        }
        if (isTaskOpen()) {
            LogUtils.d(TAG, "getCloudImeType is running");
            GetCloudImeCallbackResult getCloudImeCallbackResult = new GetCloudImeCallbackResult();
            getCloudImeCallbackResult.result = 0;
            getCloudImeCallbackResult.setMessage("getCloudImeType is running");
            CountlyUtil.recordEvent("12710", getCloudImeCallbackResult.getMessage());
            callback.getCloudImeResult(getCloudImeCallbackResult.result, getCloudImeCallbackResult.imeType);
            return;
        }
        mGetCloudIMECallback = callback;

        // Checked after the callback is stored, so this failure reaches it through
        // getCloudImeTypeCallback; the message names which argument was null, e.g.
        // "webSocketManager is null: true; imeConfig is null: false".
        if (imeConfig == null || webSocketManager == null) {
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append("webSocketManager is null: ").append(webSocketManager == null).append("; ");
            errorBuilder.append("imeConfig is null: ").append(imeConfig == null);
            GetCloudImeCallbackResult getCloudImeCallbackResult1 = new GetCloudImeCallbackResult();
            getCloudImeCallbackResult1.result = 0;
            getCloudImeCallbackResult1.setMessage(errorBuilder.toString());
            getCloudImeTypeCallback(getCloudImeCallbackResult1);
            return;
        }
        // 设置超时时间
        mTimeOutSeconds = imeConfig.getSwitchIMEAckTimeout();
        //检测软连接是否可用
        boolean instanceWSIsActive = webSocketManager.isConnect(WebSocketManager.WebSocketType.TYPE_INSTANCE_WS_SERVER);
        // With no connection no message is sent and no timer starts; the failure is reported at
        // once.
        if (instanceWSIsActive) {
            // 发送获取输入法消息
            GetCloudIMEMessage getCloudIMEMessage = new GetCloudIMEMessage();
            webSocketManager.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE_WS_SERVER, getCloudIMEMessage.toString());
            // 开始超时计时
            startTimerTask();
        } else {
            StringBuilder errorBuilder = new StringBuilder();
            // instanceWSIsActive is always false in this branch, so the message ends with
            // "connected: false".
            errorBuilder.append("ws server is not active").append("ws server connected: ").append(instanceWSIsActive);
            GetCloudImeCallbackResult getCloudImeCallbackResult = new GetCloudImeCallbackResult();
            getCloudImeCallbackResult.result = 0;
            getCloudImeCallbackResult.setMessage(errorBuilder.toString());
            getCloudImeTypeCallback(getCloudImeCallbackResult);
        }
    }

    public void getCloudImeTypeCallback(GetCloudImeCallbackResult callbackResult) {
        LogUtils.d(TAG, "end getCloudImeType result: " + callbackResult.getMessage());
        // Every result, success or failure, is recorded under the same event id before the stored
        // callback runs; with no stored callback only the event is recorded.
        CountlyUtil.recordEvent("12710", callbackResult.getMessage());
        if (mGetCloudIMECallback != null) {
            mGetCloudIMECallback.getCloudImeResult(callbackResult.result, callbackResult.imeType);
        }
    }

    public void parseGetCloudImeTypeMessage(String payload) {
        LogUtils.d(TAG, "parse getCloudImeType message: " + payload);

        // 中断超时计时
        cancelTimerTask();
        if (TextUtils.isEmpty(payload)) {
            GetCloudImeCallbackResult getCloudImeCallbackResult = new GetCloudImeCallbackResult();
            getCloudImeCallbackResult.result = 0;
            getCloudImeCallbackResult.setMessage(new StringBuilder().append("payload null cannot parse").toString());
            getCloudImeTypeCallback(getCloudImeCallbackResult);
            return;
        }

        JSONObject ackJsonObject;
        try {
            ackJsonObject = new JSONObject(payload);
        } catch (JSONException e) {
            GetCloudImeCallbackResult getCloudImeCallbackResult = new GetCloudImeCallbackResult();
            getCloudImeCallbackResult.result = 0;
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append("ack parse error; ").append("payload: ").append(payload);
            getCloudImeCallbackResult.setMessage(errorBuilder.toString());
            getCloudImeTypeCallback(getCloudImeCallbackResult);
            return;
        }

        //解析输入法类型
        String imeType = ackJsonObject.optString("imeType", null);
        if (TextUtils.equals(imeType, "error")) {
            GetCloudImeCallbackResult getCloudImeCallbackResult = new GetCloudImeCallbackResult();
            getCloudImeCallbackResult.result = 0;
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append("rom getCloudImeType error");
            getCloudImeCallbackResult.setMessage(errorBuilder.toString());
            getCloudImeTypeCallback(getCloudImeCallbackResult);
            return;
        }

        if (!TextUtils.equals(imeType, "cloud_ime") && !TextUtils.equals(imeType, "local_ime")) {
            GetCloudImeCallbackResult getCloudImeCallbackResult = new GetCloudImeCallbackResult();
            getCloudImeCallbackResult.result = 0;
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append("rom getCloudImeType unknown result");
            getCloudImeCallbackResult.setMessage(errorBuilder.toString());
            getCloudImeTypeCallback(getCloudImeCallbackResult);
            return;
        }

        GetCloudImeCallbackResult getCloudImeCallbackResult = new GetCloudImeCallbackResult();
        getCloudImeCallbackResult.result = 1;
        // "cloud_ime" gives imeType 0 and "local_ime" gives 1; result 1 marks success.
        getCloudImeCallbackResult.imeType = TextUtils.equals(imeType, "cloud_ime") ? 0 : 1;
        StringBuilder successBuilder = new StringBuilder();
        successBuilder.append("rom getCloudImeType success,").append("type:").append(imeType);
        getCloudImeCallbackResult.setMessage(successBuilder.toString());
        getCloudImeTypeCallback(getCloudImeCallbackResult);
    }

    /**
     * Started by startTimerTask in the parent; when it fires it records a timer report with the
     * timeout in milliseconds, e.g. 5 seconds gives 5000, then reports the timeout.
     */
    public class GetCloudImeTimerTask extends BaseTransaction.BaseTimerTask {

        @Override
        public void run() {
            // A cancelled task exits without reporting, so a reply that cancelled the timer is not
            // followed by a timeout callback.
            if (cancel) {
                return;
            }
            ReportTimer msg = new ReportTimer(TAG, this.hashCode() + "", 1000L * mTimeOutSeconds, false, ReportTimer.Action.EXECUTE);
            CountlyUtil.recordErrorEventRaw(JsonUtil.toJsonString(msg));
            getCloudIMETypeTimeout();
        }
    }
}
