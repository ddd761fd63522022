// Stand-in for com.blankj:utilcode (ToastUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

/** Shows android.widget.Toast messages on the main thread. */
public final class ToastUtils {

    private static Toast sLast;

    public ToastUtils() {
    }

    /** A toast builder whose show(View) displays a custom view. */
    public static ToastUtils make() {
        return new ToastUtils();
    }

    public void show(View view) {
        ThreadUtils.runOnUiThread(() -> {
            Toast toast = new Toast(Utils.getApp());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            replace(toast);
        });
    }

    public static void showShort(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        showText(text, Toast.LENGTH_LONG);
    }

    private static void showText(CharSequence text, int duration) {
        // Null text shows "null" in this stub, while utilcode shows "toast null".
        final CharSequence shown = text == null ? "null" : text;
        ThreadUtils.runOnUiThread(() -> replace(Toast.makeText(Utils.getApp(), shown, duration)));
    }

    /** Cancels the toast on screen and shows the new one (if any). Main thread only. */
    private static void replace(Toast toast) {
        if (sLast != null) sLast.cancel();
        sLast = toast;
        if (toast != null) toast.show();
    }
}
