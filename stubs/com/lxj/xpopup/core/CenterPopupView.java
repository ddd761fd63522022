// Stand-in for com.github.li-xiaojun:XPopup (core.CenterPopupView): only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/** A popup whose content is centered in the window. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return params(WRAP, WRAP, Gravity.CENTER);
    }
}
