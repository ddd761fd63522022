/*
 * Binds the view_account_info layout, rooted at a RoundFrameLayout, to typed fields. The inflate
 * overloads build the tree detached and hand the root to bind. bind casts the root into cvContent
 * first, then looks up eight children in a fixed order. It constructs the binding only once every
 * child is found; the first missing id stops the search and is thrown as a NullPointerException
 * naming that resource.
 */
package com.calmevel.zubajie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ddxf.c.zhzx.R;
import com.calmevel.zubajie.page.home.widget.HomeTagView;
import com.calmevel.zubajie.page.main.view.HomeWorthView;
import com.calmevel.zubajie.page.order.widget.PriceUnitView;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.layout.RoundFrameLayout;

public final class ViewAccountInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same instance as cvContent.
     */
    @NonNull
    private final RoundFrameLayout rootView;

    /**
     * Filled by casting the root rather than by lookup, because findChildViewById searches only
     * descendants of the root.
     */
    @NonNull
    public final RoundFrameLayout cvContent;

    @NonNull
    public final FrameLayout flRenting;

    @NonNull
    public final HomeTagView homeTag;

    @NonNull
    public final NetworkRoundImageView imgCover;

    @NonNull
    public final TextView tvPreHourPrice;

    @NonNull
    public final PriceUnitView tvPrice1;

    @NonNull
    public final PriceUnitView tvPrice2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final HomeWorthView tvWorth;

    private ViewAccountInfoBinding(@NonNull RoundFrameLayout rootView,
            @NonNull RoundFrameLayout cvContent, @NonNull FrameLayout flRenting,
            @NonNull HomeTagView homeTag, @NonNull NetworkRoundImageView imgCover,
            @NonNull TextView tvPreHourPrice, @NonNull PriceUnitView tvPrice1,
            @NonNull PriceUnitView tvPrice2, @NonNull TextView tvTitle,
            @NonNull HomeWorthView tvWorth) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.flRenting = flRenting;
        this.homeTag = homeTag;
        this.imgCover = imgCover;
        this.tvPreHourPrice = tvPreHourPrice;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvTitle = tvTitle;
        this.tvWorth = tvWorth;
    }

    @Override
    @NonNull
    public RoundFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout params go unused.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root; a given parent only contributes
        // layout params.
        View root = inflater.inflate(R.layout.view_account_info, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountInfoBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a RoundFrameLayout fails with
            // ClassCastException before any child is checked.
            RoundFrameLayout cvContent = (RoundFrameLayout) rootView;

            id = R.id.fl_renting;
            FrameLayout flRenting = ViewBindings.findChildViewById(rootView, id);
            if (flRenting == null) {
                break missingId;
            }

            id = R.id.homeTag;
            HomeTagView homeTag = ViewBindings.findChildViewById(rootView, id);
            if (homeTag == null) {
                break missingId;
            }

            id = R.id.img_cover;
            // The lookup's generic result is cast to the declared type on assignment. A view under
            // img_cover of another class raises ClassCastException instead of the missing-view
            // exception.
            NetworkRoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.tv_pre_hour_price;
            TextView tvPreHourPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPreHourPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_1;
            // tv_price_1 and tv_price_2 are separate ids checked in that order. If only tv_price_2
            // is absent, the break after it reports tv_price_2.
            PriceUnitView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tv_price_2;
            PriceUnitView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_worth;
            HomeWorthView tvWorth = ViewBindings.findChildViewById(rootView, id);
            if (tvWorth == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object as cvContent.
            return new ViewAccountInfoBinding((RoundFrameLayout) rootView, cvContent, flRenting,
                    homeTag, imgCover, tvPreHourPrice, tvPrice1, tvPrice2, tvTitle, tvWorth);
        }
        // Example: with homeTag and tv_worth both missing, the search stops at homeTag, and the
        // message carries its full name in the form package:id/homeTag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
