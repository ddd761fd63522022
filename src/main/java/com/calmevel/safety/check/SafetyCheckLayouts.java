package com.calmevel.safety.check;

import com.ddxf.c.zhzx.R;

/** The layout resources that its callers reads, under the names it uses. */
public final class SafetyCheckLayouts {
  public static final int dialogFloatPermission = R.layout.lib_safety_check_dialog_float_permission_tips;

  /**
   * Same resource as lib_safety_check_dialog_game_launcher_download; the two names refer to one
   * layout.
   */
  public static final int dialogGameLauncherDownload = R.layout.lib_safety_check_dialog_game_launcher_download;

  /**
   * Same layout as dialogGameLauncherDownload, kept under its resource name.
   */
  public static final int lib_safety_check_dialog_game_launcher_download = R.layout.lib_safety_check_dialog_game_launcher_download;

  public static final int lib_safety_check_dialog_plugin_banned = R.layout.lib_safety_check_dialog_plugin_banned;

  public static final int lib_safety_check_dialog_plugin_unlock_banned = R.layout.lib_safety_check_dialog_plugin_unlock_banned;

  public static final int lib_safety_check_dialog_plugin_warning = R.layout.lib_safety_check_dialog_plugin_warning;

  public static final int lib_safety_check_download_component = R.layout.lib_safety_check_download_component;
}
