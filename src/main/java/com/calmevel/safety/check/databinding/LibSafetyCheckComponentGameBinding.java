/*
 * Binds the game component layout, whose root is a RoundRelativeLayout: inflate builds the tree
 * from LayoutIds.componentGameLayout and passes it to bind, which resolves nine children and
 * stores them in final fields: a DownloadComponent, a NetworkRoundImageView, a LinearLayout and
 * six TextViews. The ids are tried in the order appDetail, downloadComponent, imgIcon, llTip,
 * tvAgreement, tvCompany, tvName, tvTip, version. The first one without a matching child ends
 * binding with an exception that names it. Several of these ids are shared with the not-game
 * binding, so changing one affects both layouts.
 */
package com.calmevel.safety.check.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmevel.safety.check.LayoutIds;
import com.calmevel.safety.check.SafetyCheckViewIds;
import com.calmevel.safety.check.widget.DownloadComponent;
import com.vallario.widget.image.NetworkRoundImageView;
import com.vallario.widget.layout.RoundRelativeLayout;

public final class LibSafetyCheckComponentGameBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView appDetail;

  @NonNull
  public final DownloadComponent downloadComponent;

  @NonNull
  public final NetworkRoundImageView imgIcon;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView version;

  private LibSafetyCheckComponentGameBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull TextView appDetail, @NonNull DownloadComponent downloadComponent,
      @NonNull NetworkRoundImageView imgIcon, @NonNull LinearLayout llTip,
      @NonNull TextView tvAgreement, @NonNull TextView tvCompany, @NonNull TextView tvName,
      @NonNull TextView tvTip, @NonNull TextView version) {
    this.rootView = rootView;
    this.appDetail = appDetail;
    this.downloadComponent = downloadComponent;
    this.imgIcon = imgIcon;
    this.llTip = llTip;
    this.tvAgreement = tvAgreement;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.version = version;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibSafetyCheckComponentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibSafetyCheckComponentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the inflated root; the optional addView
    // below attaches it afterward.
    View root = inflater.inflate(LayoutIds.componentGameLayout, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibSafetyCheckComponentGameBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing id is reported.
    int id;
    missingId: {
      id = SafetyCheckViewIds.appDetailId;
      // findChildViewById searches below rootView but not rootView itself. Its generic return is
      // unchecked, so a child of the wrong class throws ClassCastException at this assignment
      // instead of returning null.
      TextView appDetail = ViewBindings.findChildViewById(rootView, id);
      if (appDetail == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.downloadComponentId;
      DownloadComponent downloadComponent = ViewBindings.findChildViewById(rootView, id);
      if (downloadComponent == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.imgIconId;
      NetworkRoundImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.llTipId;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tvAgreementId;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tvCompanyId;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tvNameId;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.tvTipId;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = SafetyCheckViewIds.versionId;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast needs a RoundRelativeLayout root; if the layout's root type changes, binding
      // fails here with ClassCastException.
      return new LibSafetyCheckComponentGameBinding((RoundRelativeLayout) rootView, appDetail,
          downloadComponent, imgIcon, llTip, tvAgreement, tvCompany, tvName, tvTip, version);
    }
    // For an id with no resource, getResourceName throws Resources.NotFoundException, and that
    // exception takes the place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
