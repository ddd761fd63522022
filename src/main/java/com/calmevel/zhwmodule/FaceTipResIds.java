package com.calmevel.zhwmodule;

import com.ddxf.c.zhzx.R;

/** The drawable resources that its callers reads, under the names it uses. */
public final class FaceTipResIds {
  /**
   * Callers read these names, not R's, so renaming a field breaks them.
   */
  public static final int ErrorPlaceHolder = R.drawable.error_place_holder;

  public static final int FacePlaceHolder = R.drawable.face_place_holder;

  public static final int NetPlaceHolder = R.drawable.net_place_holder;

  public static final int firstFaceTip = R.drawable.first_face_tip;

  public static final int secondFaceTip = R.drawable.second_face_tip;
}
