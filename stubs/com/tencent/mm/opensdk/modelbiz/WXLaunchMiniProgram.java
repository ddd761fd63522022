// Plain stand-in for the WeChat open SDK (WXLaunchMiniProgram), which is not rebuilt here: the
// response type only; no WeChat app is ever contacted.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXLaunchMiniProgram {
    private WXLaunchMiniProgram() {
    }

    /** Answer of a mini-program launch; extMsg carries the mini program's reply. */
    public static class Resp extends BaseResp {
        public String extMsg;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM;
        }
    }
}
