// Stand-in for com.github.li-xiaojun:XPopup (core.BasePopupView): only the members this project calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup drawn inside the activity window: show() adds this full-window view (dim background +
 * a content container holding the inflated getImplLayoutId()) to the activity's decor view;
 * dismiss() removes it again. onCreate() runs once, right after the layout is inflated on the
 * first show. Touching outside the content or pressing back dismisses it unless turned off.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout contentContainer;
    private View popupImplView;
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** Layout inflated as the popup content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content layout is inflated. */
    protected void onCreate() {
    }

    /** Called after the popup has been removed from the window. */
    protected void onDismiss() {
    }

    /** The view inflated from getImplLayoutId(); null before the first show. */
    public View getPopupImplView() {
        return popupImplView;
    }

    public boolean isShow() {
        return showing;
    }

    /** Where the content sits in the window; subclasses pick center, bottom or full screen. */
    protected abstract FrameLayout.LayoutParams contentLayoutParams();

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            contentContainer = new FrameLayout(getContext());
            contentContainer.setClickable(true); // touches on the content don't count as outside
            addView(contentContainer, contentLayoutParams());
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false);
                contentContainer.addView(popupImplView);
            }
            created = true;
            onCreate();
        } else {
            contentContainer.setLayoutParams(contentLayoutParams());
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.argb(127, 0, 0, 0) : Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            contentContainer.setAlpha(0f);
            contentContainer.setScaleX(0.8f);
            contentContainer.setScaleY(0.8f);
            contentContainer.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(250).start();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (contentContainer != null) {
            contentContainer.animate().cancel();
            contentContainer.setAlpha(1f);
            contentContainer.setScaleX(1f);
            contentContainer.setScaleY(1f);
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            // Destroyed: a later show() inflates the layout and runs onCreate() again.
            removeAllViews();
            contentContainer = null;
            popupImplView = null;
            created = false;
        }
        onDismiss();
        Runnable task = afterDismiss;
        afterDismiss = null;
        if (task != null) {
            task.run();
        }
    }

    /** Dismisses, then runs {@code task}. */
    public void dismissWith(Runnable task) {
        afterDismiss = task;
        if (showing) {
            dismiss();
        } else {
            afterDismiss = null;
            if (task != null) {
                task.run();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true; // the window below the popup gets no touches
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    static FrameLayout.LayoutParams params(int width, int height, int gravity) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity = gravity;
        return lp;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
}
