// Plain stand-in for the Umeng common SDK (UMConfigure), which is not rebuilt here: nothing is
// initialized or sent; isInit stays false unless something sets it.
package com.umeng.commonsdk;

public class UMConfigure {
    /** Whether the Umeng SDK has been initialized; the stand-in never initializes it. */
    public static boolean isInit = false;
}
