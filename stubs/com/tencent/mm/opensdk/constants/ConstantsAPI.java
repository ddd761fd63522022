// Plain stand-in for the WeChat open SDK (ConstantsAPI), which is not rebuilt here: constants only.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;

    private ConstantsAPI() {
    }
}
