package com.calmevel.zhwmodule;

import com.ddxf.c.zhzx.R;

/** The layout resources that its callers reads, under the names it uses. */
public final class LayoutIds {
  /**
   * Each field mirrors one R.layout id under the name callers use. The R names are snake case and
   * most fields here are camel case. A renamed layout file must be changed here, not at the
   * callers.
   */
  public static final int activity_screenshots = R.layout.activity_screenshots;

  public static final int awaitOwnerAssistFloatWindow = R.layout.await_owner_assist_float_window;

  public static final int awaitOwnerAuthorizationFloatWindow = R.layout.await_owner_authorization_float_window;

  public static final int bannerImageItem = R.layout.banner_image_item;

  public static final int closeTipsFloatWindow = R.layout.close_tips_float_window;

  public static final int copyAccountPasswordWindow = R.layout.copy_account_password_window;

  public static final int desktopWindow = R.layout.desktop_window;

  public static final int faceTipsWindow = R.layout.face_tips_window;

  public static final int floatBannerItem = R.layout.float_banner_item;

  public static final int fullScreenWindow = R.layout.full_screen_window;

  public static final int loadingWindow = R.layout.loading_window;

  public static final int loginGameDescriptionWindow = R.layout.login_game_description_window;

  public static final int operationPanel = R.layout.operation_panel;

  public static final int ownerAssistTimeOut = R.layout.owner_assist_time_out;

  public static final int ownerScanFailure = R.layout.owner_scan_failure;

  public static final int paramsLaunchFaceFloatWindow = R.layout.params_launch_face_float_window;

  public static final int restartToCapture = R.layout.restart_to_capture;

  public static final int scanQrCodeFailure = R.layout.scan_qr_code_failure;

  public static final int verifyStatus = R.layout.verify_status;
}
