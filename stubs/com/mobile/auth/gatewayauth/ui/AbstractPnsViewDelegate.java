// Plain stand-in for the Aliyun carrier one-key login SDK (gatewayauth), which is not rebuilt here.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Gets the custom view added to the authorization page once it is inflated. */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
