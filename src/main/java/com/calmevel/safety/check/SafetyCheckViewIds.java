/*
 * Collects the view ids that the binding classes pass to ViewBindings.findChildViewById, in three
 * groups: int literals, values copied from the generated R.id class, and snake_case aliases that
 * repeat one of the earlier constants. A binding's bind method throws if its root has no child
 * with one of its ids, so each id here must match the id the inflated layout gives that child.
 */
package com.calmevel.safety.check;

import com.ddxf.c.zhzx.R;

public final class SafetyCheckViewIds {
  /**
   * The face-verify binding looks this id up first, so when several of its children are absent,
   * the error names this one.
   */
  public static final int cardIdInputId = 2131296474;

  public static final int id7f09030b = 2131297035;

  public static final int nameInputId = 2131297282;

  public static final int balanceId = 2131296421;

  /**
   * Both game component bindings read this id, and they also share llTipId, imgIconId and
   * tvNameId, so changing any of these affects both layouts.
   */
  public static final int tvTipId = 2131298066;

  public static final int id7f090223 = 2131296803;

  public static final int versionId = 2131298119;

  public static final int id7f090272 = 2131296882;

  public static final int id7f090631 = 2131297841;

  public static final int llTipId = 2131297168;

  public static final int imgIconId = 2131296943;

  public static final int tvNameId = 2131297894;

  public static final int tipsId = 2131297715;

  public static final int appDetailId = 2131296377;

  public static final int tvAgreementId = 2131297820;

  public static final int tvVersionId = 2131298081;

  public static final int tvCompanyId = 2131297838;

  public static final int imgInstallCorrectId = 2131296944;

  public static final int id7f09030d = 2131297037;

  public static final int id7f090615 = 2131297813;

  public static final int cancelBtnId = 2131296471;

  public static final int id7f09007a = 2131296378;

  public static final int id7f09030c = 2131297036;

  public static final int id7f0902da = 2131296986;

  public static final int downloadComponentId = 2131296627;

  public static final int id7f0906b0 = 2131297968;

  public static final int id7f09040f = 2131297295;

  public static final int id7f0902a3 = 2131296931;

  public static final int id7f09015e = 2131296606;

  /**
   * The face-verify, unlock-pay and float-permission bindings all look up their confirm button
   * with this id.
   */
  public static final int okBtnId = 2131297309;

  public static final int id7f0904be = 2131297470;

  public static final int id7f09007b = 2131296379;

  public static final int needPayId = 2131297293;

  public static final int faceVerifyCountId = 2131296708;
  public static final int appIcon = R.id.appIcon;

  public static final int appName = R.id.appName;

  public static final int desc = R.id.desc;

  public static final int horizontalProgress = R.id.horizontalProgress;

  public static final int imgDismiss = R.id.imgDismiss;

  public static final int inputView = R.id.inputView;

  public static final int launcherGameItem = R.id.launcherGameItem;

  public static final int launcherGameItemNotGame = R.id.launcherGameItemNotGame;

  public static final int launcherImgDismiss = R.id.launcherImgDismiss;

  public static final int launcherItem = R.id.launcherItem;

  public static final int networkImg = R.id.networkImg;

  public static final int rtNext = R.id.rtNext;

  public static final int tvContent = R.id.tvContent;

  public static final int tvStatus = R.id.tvStatus;

  public static final int tvTitle = R.id.tvTitle;

  /**
   * Each alias below holds the same int as the constant it names, so it follows any change to that
   * source; for example, ok_btn equals okBtnId and cancel_btn equals cancelBtnId.
   */
  public static final int tv_desc = desc;

  public static final int ok_btn = okBtnId;

  public static final int cancel_btn = cancelBtnId;

  public static final int img_dismiss = imgDismiss;

  public static final int input_view = inputView;

  public static final int img_app_icon = appIcon;

  public static final int tv_app_name = appName;

  public static final int tv_title = tvTitle;
}
