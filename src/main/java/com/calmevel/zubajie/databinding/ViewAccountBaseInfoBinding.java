/*
 * Binds the view_account_base_info layout, whose root is a RoundFrameLayout, to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up eight children in
 * a fixed order, takes rfLayout from the root itself, and builds the binding only when every
 * lookup succeeds. The first missing id ends the search and is reported by resource name in a
 * NullPointerException, so the lookup order decides which id a caller sees when several are
 * absent.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.calmevel.zubajie.page.home.widget.HomeTagView;
import com.vallario.widget.layout.RoundFrameLayout;

public final class ViewAccountBaseInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as rfLayout.
     */
    @NonNull
    private final RoundFrameLayout rootView;

    @NonNull
    public final LinearLayout clContent;

    @NonNull
    public final HomeTagView homeTag;

    @NonNull
    public final ImageView imgCloud;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final LinearLayout llPayContent;

    /**
     * Not looked up, because findChildViewById searches only the root's descendants; bind fills it
     * by casting the root, so it is the same instance as rootView.
     */
    @NonNull
    public final RoundFrameLayout rfLayout;

    @NonNull
    public final TextView tvGemNumber;

    @NonNull
    public final TextView tvServerType;

    @NonNull
    public final TextView tvTitle;

    private ViewAccountBaseInfoBinding(@NonNull RoundFrameLayout rootView,
            @NonNull LinearLayout clContent, @NonNull HomeTagView homeTag,
            @NonNull ImageView imgCloud, @NonNull ImageView imgCover,
            @NonNull LinearLayout llPayContent, @NonNull RoundFrameLayout rfLayout,
            @NonNull TextView tvGemNumber, @NonNull TextView tvServerType,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.homeTag = homeTag;
        this.imgCloud = imgCloud;
        this.imgCover = imgCover;
        this.llPayContent = llPayContent;
        this.rfLayout = rfLayout;
        this.tvGemNumber = tvGemNumber;
        this.tvServerType = tvServerType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent and no attaching, so layout params declared on the XML
        // root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the result is the layout root rather than the parent; attaching,
        // if asked for, happens just below.
        View root = inflater.inflate(R.layout.view_account_base_info, parent, false);
        // When this flag is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountBaseInfoBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.cl_content;
            LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.homeTag;
            HomeTagView homeTag = ViewBindings.findChildViewById(rootView, id);
            if (homeTag == null) {
                break missingId;
            }

            id = R.id.img_cloud;
            ImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
            if (imgCloud == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.ll_pay_content;
            LinearLayout llPayContent = ViewBindings.findChildViewById(rootView, id);
            if (llPayContent == null) {
                break missingId;
            }

            // This cast sits between lookups, so a missing cl_content through ll_pay_content is
            // reported before a root of the wrong type would raise ClassCastException here.
            RoundFrameLayout rfLayout = (RoundFrameLayout) rootView;

            id = R.id.tv_gem_number;
            TextView tvGemNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvGemNumber == null) {
                break missingId;
            }

            id = R.id.tv_server_type;
            TextView tvServerType = ViewBindings.findChildViewById(rootView, id);
            if (tvServerType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again; it is the same object already held in rfLayout.
            return new ViewAccountBaseInfoBinding((RoundFrameLayout) rootView, clContent, homeTag,
                    imgCloud, imgCover, llPayContent, rfLayout, tvGemNumber, tvServerType, tvTitle);
        }
        // Example: if img_cloud and tv_title are both missing, the break at img_cloud fires first
        // and only img_cloud is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
