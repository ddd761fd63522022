/*
 * Binds the view_account_detail_item_simple layout, rooted at a ConstraintLayout, to typed fields.
 * inflate builds the tree and passes the root to bind. bind first casts the root into clContent,
 * then looks up ten children one after another, and constructs the binding only after all of them
 * are found. A missing id stops the search at that point and becomes a NullPointerException
 * carrying its resource name. Every R.id constant used in bind must be present in this layout, or
 * its lookup returns null.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.calmevel.zubajie.page.order.widget.PriceUnitView;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.image.RoundImageView;
import com.vallario.widget.widget.RoundTextView;

public final class ViewAccountDetailItemSimpleBinding implements ViewBinding {
    /**
     * Returned by getRoot and is the same instance as clContent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken by casting the root at the start of bind rather than by lookup, since
     * findChildViewById skips the root itself.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final FrameLayout flCover;

    @NonNull
    public final RoundImageView imgCloud;

    @NonNull
    public final NetworkRoundImageView imgCover;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final PriceUnitView llDayPrice;

    @NonNull
    public final PriceUnitView llHourPrice;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final RoundTextView tvMask;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RoundTextView userCoupon;

    private ViewAccountDetailItemSimpleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull FrameLayout flCover,
            @NonNull RoundImageView imgCloud, @NonNull NetworkRoundImageView imgCover,
            @NonNull LinearLayout llContent, @NonNull PriceUnitView llDayPrice,
            @NonNull PriceUnitView llHourPrice, @NonNull TextView tvArea, @NonNull RoundTextView tvMask,
            @NonNull TextView tvTitle, @NonNull RoundTextView userCoupon) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.flCover = flCover;
        this.imgCloud = imgCloud;
        this.imgCover = imgCover;
        this.llContent = llContent;
        this.llDayPrice = llDayPrice;
        this.llHourPrice = llHourPrice;
        this.tvArea = tvArea;
        this.tvMask = tvMask;
        this.tvTitle = tvTitle;
        this.userCoupon = userCoupon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountDetailItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; no parent means the root's XML layout params are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountDetailItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only lends layout params here; attach stays false so bind receives
        // the layout root.
        View root = inflater.inflate(R.layout.view_account_detail_item_simple, parent, false);
        // Needs a non-null parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountDetailItemSimpleBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // This cast comes before any lookup, so a root of another type fails with
            // ClassCastException before any missing-view check runs.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.flCover;
            FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
            if (flCover == null) {
                break missingId;
            }

            id = R.id.img_cloud;
            // The declared type fixes the generic result of findChildViewById. A view under
            // img_cloud that is not a RoundImageView therefore fails with ClassCastException here,
            // not with the missing-view exception.
            RoundImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
            if (imgCloud == null) {
                break missingId;
            }

            id = R.id.imgCover;
            NetworkRoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_day_price;
            // ll_day_price is checked before ll_hour_price. With the first present and the second
            // absent, the next check breaks and the message names ll_hour_price.
            PriceUnitView llDayPrice = ViewBindings.findChildViewById(rootView, id);
            if (llDayPrice == null) {
                break missingId;
            }

            id = R.id.ll_hour_price;
            PriceUnitView llHourPrice = ViewBindings.findChildViewById(rootView, id);
            if (llHourPrice == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_mask;
            RoundTextView tvMask = ViewBindings.findChildViewById(rootView, id);
            if (tvMask == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.userCoupon;
            RoundTextView userCoupon = ViewBindings.findChildViewById(rootView, id);
            if (userCoupon == null) {
                break missingId;
            }

            // The root is cast a second time; it is the same object as clContent.
            return new ViewAccountDetailItemSimpleBinding((ConstraintLayout) rootView, clContent,
                    flCover, imgCloud, imgCover, llContent, llDayPrice, llHourPrice, tvArea, tvMask,
                    tvTitle, userCoupon);
        }
        // getResourceName returns a name in the form package:id/entry, for example ending in
        // id/tv_area when tv_area was the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
