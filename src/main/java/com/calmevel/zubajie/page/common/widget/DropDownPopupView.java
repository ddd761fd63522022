/*
 * Base for popups that inflate a layout into a focusable PopupWindow, dim the activity window
 * while shown, and restore it on dismiss. Subclasses supply initCircle, which runs during
 * construction, and doOnDismiss, which runs after the alpha is reset. The two show methods display
 * the window first, then post the alpha change to the main thread.
 */
package com.calmevel.zubajie.page.common.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class DropDownPopupView {

    public Activity mActivity;
    public PopupWindow mInstance;
    public View contentView;
    public abstract void initCircle();
    public abstract void doOnDismiss();
    /**
     * A main-looper handler makes the window attribute changes run on the UI thread, after the
     * show call has returned.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public DropDownPopupView(Activity activity, int layoutId) {
        this.mActivity = activity;
        this.contentView = LayoutInflater.from(activity).inflate(layoutId, null, false);
        mInstance = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // In this constructor initCircle runs after mInstance exists. Subclass field initializers
        // have not run yet at this point.
        initCircle();
        initWindow();
    }

    public DropDownPopupView(Activity activity, int layoutId, int width, int height) {
        this.mActivity = activity;
        this.contentView = LayoutInflater.from(activity).inflate(layoutId, null, false);
        // Here initCircle runs before mInstance is created, so it must not touch the window.
        initCircle();
        mInstance = new PopupWindow(contentView, width,
                height, true);
        initWindow();
    }
    public void initWindow() {
        // 设置PopupWindow是否能响应外部点击事件
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
        mInstance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // An alpha of 1 returns the activity to full opacity before the subclass callback
                // runs.
                darkenBackgroud(mActivity, 1f);
                doOnDismiss();
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    public View getContentView() {
        return  contentView;
    }

    /**
     * 显示在控件下方
     */
    public void showAsDropDown(View anchor, int xoff, int yoff, float darkenBg) {
        mInstance.showAsDropDown(anchor, xoff, yoff);
        // darkenBg becomes the window alpha; for example 0.5 makes the activity half transparent
        // behind the popup.
        darkenBackgroud(mActivity, darkenBg);
    }

    public void showAtLocation(View anchor, int gravity, int xoff, int yoff, float darkenBg) {
        mInstance.showAtLocation(anchor, gravity, xoff, yoff);
        darkenBackgroud(mActivity, darkenBg);
    }
    /**
     * 设置背景灰色变暗
     *
     * @param bgcolor 窗口透明度
     */
    private void darkenBackgroud(final Activity activity, final Float bgcolor) {
        mHandler.post(() -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgcolor;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        });

    }


}
