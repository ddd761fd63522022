/*
 * Holds the view ids that the full-screen permission binding looks up: one per item row, title and
 * description.
 */
package com.calmevel.permission;

public final class PermissionViewIds {
  public static final int tvTitle2Id = 2131298070;

  public static final int tvDesc2Id = 2131297856;

  public static final int rlItem1Id = 2131297453;

  public static final int tvTitle1Id = 2131298069;

  public static final int rlItem2Id = 2131297454;

  public static final int tvDesc1Id = 2131297855;
}
