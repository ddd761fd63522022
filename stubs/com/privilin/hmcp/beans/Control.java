// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: requests answer "not connected"/failure through their listeners.
package com.privilin.hmcp.beans;

import com.privilin.hmcp.enums.ScreenOrientation;

public class Control {
    public String cid;
    public boolean cameraOpenPermissionCheck;
    public String accessKeyID;
    public String pinCode;
    public boolean isIPV6;
    public ScreenOrientation orientation;
}
