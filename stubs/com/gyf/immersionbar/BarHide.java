// Stand-in for com.geyifeng.immersionbar:immersionbar (BarHide): the values this project uses.
package com.gyf.immersionbar;

/** Which system bars to hide. */
public enum BarHide {
    /** Hide nothing. */
    FLAG_SHOW_BAR,
    /** Hide both the status bar and the navigation bar. */
    FLAG_HIDE_BAR
}
