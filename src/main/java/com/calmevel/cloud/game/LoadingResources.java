/*
 * Exposes nine drawable resource ids from the app's R class as constants, under the names the
 * callers read them by, so those callers need not refer to R directly.
 */
package com.calmevel.cloud.game;

import com.ddxf.c.zhzx.R;

/** The drawable resources that its callers reads, under the names it uses. */
public final class LoadingResources {
  /**
   * Each field only copies its id from R, so renaming or removing one of these drawables breaks
   * this class at compile time.
   */
  public static final int floatBallAnim = R.drawable.float_ball_anim;

  public static final int floatBallDefault = R.drawable.float_ball_default;

  public static final int floatBallPackUpBottom = R.drawable.float_ball_pack_up_bottom;

  public static final int floatBallPackUpLeft = R.drawable.float_ball_pack_up_left;

  public static final int floatBallPackUpRight = R.drawable.float_ball_pack_up_right;

  public static final int floatBallPackUpTop = R.drawable.float_ball_pack_up_top;

  public static final int loadingGif = R.drawable.loading_gif;

  public static final int video_down_btn_select_bg = R.drawable.video_down_btn_select_bg;

  public static final int video_down_btn_unselect_bg = R.drawable.video_down_btn_unselect_bg;
}
