/*
 * Builds a full-screen overlay in code for an on-screen keyboard. A transparent root holds a 226
 * dp strip at the bottom with a translucent black background, and a 628 by 178 dp keyboard sits
 * centred in that strip. Callers attach getRoot() to the screen and use the other getters to reach
 * the strip or the keyboard.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privilin.hmcp.virtual.views.HmVirFullKeyBoardLayout;

public class HmVirInputKBLayout {

    private FrameLayout root;
    private FrameLayout secondRoot;
    private HmVirFullKeyBoardLayout fullKeyboardLayout;

    public HmVirInputKBLayout(Context context) {
        root = new FrameLayout(context);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(rootParams);

        secondRoot = new FrameLayout(context);
        FrameLayout.LayoutParams secondParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (226 * context.getResources().getDisplayMetrics().density), Gravity.BOTTOM);
        secondRoot.setLayoutParams(secondParams);
        // An alpha of 0x77 (119 of 255) gives black at about 47 percent opacity.
        secondRoot.setBackgroundColor(0x77000000);
        root.addView(secondRoot);

        fullKeyboardLayout = new HmVirFullKeyBoardLayout(context);
        // The keyboard is centred inside the strip, not in the root, so its position follows the
        // strip at the bottom.
        FrameLayout.LayoutParams keyboardParams = new FrameLayout.LayoutParams(
                (int) (628 * context.getResources().getDisplayMetrics().density),
                (int) (178 * context.getResources().getDisplayMetrics().density),
                Gravity.CENTER);
        fullKeyboardLayout.setLayoutParams(keyboardParams);
        secondRoot.addView(fullKeyboardLayout);
    }

    public HmVirFullKeyBoardLayout getFullKeyboardLayout() {
        return fullKeyboardLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public FrameLayout getSecondRoot() {
        return secondRoot;
    }

}
