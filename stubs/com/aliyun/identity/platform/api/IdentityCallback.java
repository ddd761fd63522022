// Plain stand-in for the Aliyun identity platform SDK (IdentityCallback), which is not rebuilt here.
package com.aliyun.identity.platform.api;

public interface IdentityCallback {
    /** Returns true when the response has been handled. */
    boolean response(IdentityResponse response);
}
