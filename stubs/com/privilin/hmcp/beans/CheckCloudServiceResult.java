// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): only the members this project calls.
// The streaming service is not rebuilt here: requests answer "not connected"/failure through their listeners.
package com.privilin.hmcp.beans;

import java.util.List;

public class CheckCloudServiceResult {
    public List<ChannelInfo> channelInfoList;

    public static class ChannelInfo {
        public String cid;
        public String pkgName;
        public String appChannel;
    }
}
