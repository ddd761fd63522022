/*
 * Holds string resource ids as int constants: three literal values, then three copied from the
 * generated R.string class under the same names as their R entries.
 */
package com.calmevel.safety.check;

import com.ddxf.c.zhzx.R;

public final class StringIds {
  public static final int string7f110232 = 2131821106;

  public static final int string7f110234 = 2131821108;

  public static final int string7f110235 = 2131821109;
  public static final int lib_safety_check_plugin_banned_desc = R.string.lib_safety_check_plugin_banned_desc;

  public static final int lib_safety_check_plugin_banned_desc1 = R.string.lib_safety_check_plugin_banned_desc1;

  public static final int lib_safety_check_plugin_warning_desc = R.string.lib_safety_check_plugin_warning_desc;
}
