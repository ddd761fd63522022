// Plain stand-in for the Aliyun identity platform SDK (IdentityResponse), which is not rebuilt here.
package com.aliyun.identity.platform.api;

/** Result of a face verification: code 1000 means success. */
public class IdentityResponse {
    public int code;
    public String message;

    public IdentityResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
