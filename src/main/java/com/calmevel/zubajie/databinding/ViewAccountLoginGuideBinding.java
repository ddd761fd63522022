/*
 * Binds the view_account_login_guide layout, rooted at a ConstraintLayout, to its two image views.
 * inflate builds the tree and hands the root to bind, which returns a binding or throws a
 * NullPointerException naming the first child id not found.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

public final class ViewAccountLoginGuideBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the root, so another root type causes
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgGuide;

    private ViewAccountLoginGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgClose, @NonNull ImageView imgGuide) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgGuide = imgGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so layout params on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind receives the layout root; attaching happens by hand, and a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.view_account_login_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountLoginGuideBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // img_close is checked first, so when both images are missing the message names
            // img_close.
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_guide;
            ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
            if (imgGuide == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a missing child is reported before
            // a wrong root type.
            return new ViewAccountLoginGuideBinding((ConstraintLayout) rootView, imgClose,
                    imgGuide);
        }
        // Reached only by a break, with id holding the id of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
