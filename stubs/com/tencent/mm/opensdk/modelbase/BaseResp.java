// Plain stand-in for the WeChat open SDK (BaseResp), which is not rebuilt here: a plain response
// object; no WeChat app is ever contacted.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    /** The command this response answers, one of ConstantsAPI.COMMAND_*. */
    public abstract int getType();
}
