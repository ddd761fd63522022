package com.calmevel.cloud.game;

import com.ddxf.c.zhzx.R;

/** The layout resources that its callers reads, under the names it uses. */
public final class DialogLayoutIds {
  /**
   * Callers use these field names; rename resources here, not at the call sites.
   */
  public static final int commonTipsLayout = R.layout.common_tips_layout;

  public static final int decode_comment_item_layout = R.layout.decode_comment_item_layout;

  public static final int renewalTips = R.layout.renewal_tips;
}
