/*
 * Implements JsApi.Callback and keeps the owning BaseWebViewDialog in a final field that is set
 * once at construction.
 */
package com.calmevel.zubajie.page.common.dialog;

import com.calmevel.zubajie.base.JsApi;

public final class BaseWebViewDialogJsBridge implements JsApi.Callback {
    public final BaseWebViewDialog dialog;

    public BaseWebViewDialogJsBridge(BaseWebViewDialog dialog) {
        this.dialog = dialog;
    }
}
