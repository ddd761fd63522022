/*
 * Wraps the views of the popup_common_filter layout in typed final fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up the fl_layout and view_dismiss
 * children, casts the root to LinearLayout and returns a binding, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

public final class PopupCommonFilterBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts it, so a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flLayout;

    @NonNull
    public final View viewDismiss;

    private PopupCommonFilterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLayout,
            @NonNull View viewDismiss) {
        this.rootView = rootView;
        this.flLayout = flLayout;
        this.viewDismiss = viewDismiss;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCommonFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the XML root cannot be applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCommonFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the returned view is the layout root, not the parent; a
        // given parent only supplies layout params.
        View root = inflater.inflate(R.layout.popup_common_filter, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCommonFilterBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.fl_layout;
            FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
            if (flLayout == null) {
                break missingId;
            }

            id = R.id.view_dismiss;
            View viewDismiss = ViewBindings.findChildViewById(rootView, id);
            if (viewDismiss == null) {
                break missingId;
            }

            return new PopupCommonFilterBinding((LinearLayout) rootView, flLayout, viewDismiss);
        }
        // Reached only through a break, when id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
