// Plain stand-in for the Aliyun carrier one-key login SDK (gatewayauth), which is not rebuilt here.
// The SDK's authorization page; the stand-in never opens it.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
