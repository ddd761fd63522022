/*
 * Supplies layout ids as int constants; each of the five binding classes inflates its view tree
 * from one of them, such as faceVerifyLayout or floatPermissionTipsLayout.
 */
package com.calmevel.safety.check;

import com.ddxf.c.zhzx.R;

public final class LayoutIds {
  public static final int layout7f0c0187 = 2131493255;

  public static final int componentGameNotGameLayout = 2131493253;

  public static final int layout7f0c018b = 2131493259;

  public static final int faceVerifyLayout = 2131493250;

  public static final int floatPermissionTipsLayout = 2131493254;

  public static final int unlockBannedPayLayout = 2131493251;

  public static final int layout7f0c0189 = 2131493257;

  public static final int layout7f0c0188 = 2131493256;

  public static final int componentGameLayout = 2131493252;

  public static final int layout7f0c018a = 2131493258;
  /**
   * From here the values are read from the generated R.layout class instead of being written as
   * literals.
   */
  public static final int lib_safety_check_dialog_plugin_banned = R.layout.lib_safety_check_dialog_plugin_banned;

  /**
   * Its name drops the _banned suffix of the R.layout entry it copies.
   */
  public static final int lib_safety_check_dialog_plugin_unlock = R.layout.lib_safety_check_dialog_plugin_unlock_banned;

  public static final int lib_safety_check_dialog_plugin_warning = R.layout.lib_safety_check_dialog_plugin_warning;
}
