package com.calmevel.permission;

public final class PermissionLayouts {
  /**
   * Layout resource id inflated by the full-screen permission binding.
   */
  public static final int permissionFullScreen = 2131493249;
}
