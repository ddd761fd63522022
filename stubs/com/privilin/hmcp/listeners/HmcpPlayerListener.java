// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: requests answer "not connected"/failure through their listeners.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.enums.ErrorType;
import com.privilin.hmcp.enums.NetWorkState;

public interface HmcpPlayerListener {
    void onSuccess();
    void onError(ErrorType errorType, String errorInfo);
    void onPlayerError(String errorCode, String message);
    void onInputMessage(String message);
    void onMessage(String message);
    void onMiscResponse(String message);
    void onPlayStatus(int errorCode, long time, String status);
    void onInputDevice(int type, int status);
    void onCloudDeviceStatus(String message);
    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);
    void HmcpPlayerStatusCallback(String status);
    void onInterceptIntent(String message);
    void onPermissionNotGranted(String message);
    void onExitQueue();
    void onSceneChanged(String message);
    void onNetworkChanged(NetWorkState netWorkState);
}
