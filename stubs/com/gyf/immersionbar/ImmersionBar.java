// Stand-in for com.geyifeng.immersionbar:immersionbar (ImmersionBar): only the members this project
// calls. Settings are collected and applied to the activity's window on init().
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class ImmersionBar {
    private final Activity activity;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private Boolean darkStatusFont;
    private Boolean darkNavigationIcon;
    private Boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = activity.getColor(colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkStatusFont = dark;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark) {
        darkNavigationIcon = dark;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Applies the collected settings to the window. */
    public void init() {
        Window window = activity.getWindow();
        if (statusBarColor != null) window.setStatusBarColor(statusBarColor);
        if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
        if (fitsSystemWindows != null) window.getDecorView().setFitsSystemWindows(fitsSystemWindows);
        WindowInsetsController controller = window.getInsetsController();
        if (controller == null) return;
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        if (darkStatusFont != null) controller.setSystemBarsAppearance(darkStatusFont ? light : 0, light);
        int lightNav = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        if (darkNavigationIcon != null) controller.setSystemBarsAppearance(darkNavigationIcon ? lightNav : 0, lightNav);
        int bars = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
        if (barHide == BarHide.FLAG_HIDE_BAR) {
            controller.hide(bars);
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            controller.show(bars);
        }
    }
}
