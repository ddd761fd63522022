// Stand-in for com.github.li-xiaojun:XPopup (core.BottomPopupView): only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/** A popup whose content spans the width at the bottom of the window. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return params(MATCH, WRAP, Gravity.BOTTOM);
    }
}
