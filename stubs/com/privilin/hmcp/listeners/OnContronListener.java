// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: requests answer "not connected"/failure through their listeners.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.ControlInfo;
import java.util.List;

public interface OnContronListener {
    void contronResult(boolean isSucceed, String message);
    void pinCodeResult(boolean isSucceed, String cid, String pinCode, String message);
    void controlQuery(boolean isSucceed, List<ControlInfo> controlInfos, String message);
    void controlDistribute(boolean isSucceed, List<ControlInfo> controlInfos, String message);
    void contronLost();
}
