// Stand-in for the Haima cloud-game streaming SDK (com.privilin.hmcp): its virtual-device helper, only the members this project calls.
package com.privilin.hmcp.virtual;

import android.content.Context;

public final class HmVirtualDeviceUtils {
    private HmVirtualDeviceUtils() {
    }

    /** dp to pixels at the context's display density, rounded. */
    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
