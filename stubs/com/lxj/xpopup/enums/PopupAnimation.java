// Stand-in for com.github.li-xiaojun:XPopup (enums.PopupAnimation): only the members this project calls.
package com.lxj.xpopup.enums;

/** How the popup content appears. */
public enum PopupAnimation {
    /** Scales up from 80% while fading in. */
    ScaleAlphaFromCenter,
    /** Appears at once. */
    NoAnimation
}
