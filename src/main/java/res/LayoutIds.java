package res;

import com.ddxf.c.zhzx.R;

/** The layout resources that its callers reads, under the names it uses. */
public final class LayoutIds {
  /**
   * Names mix camelCase and layout file names, but each constant equals its R.layout id, so either
   * form works wherever a layout id is taken.
   */
  public static final int activityVpnRequest = R.layout.activity_vpn_request;

  public static final int activity_download = R.layout.activity_download;

  public static final int app_button_dialog = R.layout.app_button_dialog;

  public static final int app_center_dialog = R.layout.app_center_dialog;

  public static final int dialogItemBanner = R.layout.dialog_item_banner;

  public static final int dialog_app_button = R.layout.dialog_app_button;

  public static final int dialog_app_center = R.layout.dialog_app_center;

  public static final int dialog_app_icon = R.layout.dialog_app_icon;

  public static final int dialog_app_image = R.layout.dialog_app_image;

  public static final int dialog_clipboard_permission_notice = R.layout.dialog_clipboard_permission_notice;

  public static final int dialog_home_image = R.layout.dialog_home_image;

  /**
   * homeImageDialog and dialog_home_image are two different layouts.
   */
  public static final int homeImageDialog = R.layout.home_image_dialog;

  public static final int viewHeaderBar = R.layout.view_header_bar;

  public static final int viewLoadingWidget = R.layout.view_loading_widget;
}
