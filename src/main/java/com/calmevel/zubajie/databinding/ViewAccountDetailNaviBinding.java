/*
 * Binds the view_account_detail_navi layout, rooted at a ConstraintLayout, to typed fields. bind
 * looks up five children in order, then casts the root into motionNavi. It returns a binding only
 * when all lookups succeed; otherwise it throws a NullPointerException naming the first id it did
 * not find. The inflate overloads inflate the layout detached and attach it by hand when asked.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;

public final class ViewAccountDetailNaviBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as motionNavi.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPlaceholder;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCollect;

    @NonNull
    public final AppCompatImageView ivNaviBack;

    @NonNull
    public final AppCompatImageView ivNaviCollect;

    /**
     * Not looked up: bind takes it by casting the root after the lookups, so it always equals
     * rootView.
     */
    @NonNull
    public final ConstraintLayout motionNavi;

    private ViewAccountDetailNaviBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPlaceholder, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivNaviBack,
            @NonNull AppCompatImageView ivNaviCollect, @NonNull ConstraintLayout motionNavi) {
        this.rootView = rootView;
        this.clPlaceholder = clPlaceholder;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivNaviBack = ivNaviBack;
        this.ivNaviCollect = ivNaviCollect;
        this.motionNavi = motionNavi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountDetailNaviBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout params on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountDetailNaviBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind gets the layout root; the parent, if any, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.view_account_detail_navi, parent, false);
        // A true flag requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountDetailNaviBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.cl_placeholder;
            ConstraintLayout clPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (clPlaceholder == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_navi_back;
            AppCompatImageView ivNaviBack = ViewBindings.findChildViewById(rootView, id);
            if (ivNaviBack == null) {
                break missingId;
            }

            id = R.id.iv_navi_collect;
            AppCompatImageView ivNaviCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivNaviCollect == null) {
                break missingId;
            }

            // Cast placed after all lookups, so a missing child is reported before a wrong root
            // type can raise ClassCastException.
            ConstraintLayout motionNavi = (ConstraintLayout) rootView;

            return new ViewAccountDetailNaviBinding((ConstraintLayout) rootView, clPlaceholder,
                    ivBack, ivCollect, ivNaviBack, ivNaviCollect, motionNavi);
        }
        // Example: if iv_collect and iv_navi_back are both absent, id still holds iv_collect when
        // the break fires, so only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
