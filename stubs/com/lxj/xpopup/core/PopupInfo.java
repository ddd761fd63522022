// Stand-in for com.github.li-xiaojun:XPopup (core.PopupInfo): only the members this project calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Settings collected by XPopup.Builder and read by the popup when it is shown. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public PopupAnimation popupAnimation = null;
    /** The view a PartShadowPopupView opens below. */
    public View atView = null;
    // Window styling wishes; kept for the popup but not acted on by this stand-in.
    public boolean enableDrag = true;
    public boolean isMoveUpToKeyboard = true;
    public Boolean isDarkTheme = null;
    public boolean isLightNavigationBar = false;
    public int navigationBarColor = 0;
}
