package com.calmevel.zhwmodule;

import com.ddxf.c.zhzx.R;

/** The view ids that its callers (SandBoxRenewalDialog's clicks) read, under the names they use. */
public final class tyobiRNfUgT_2 {
  /**
   * Renaming checkBtn or imgDismiss in the layout means changing these fields too.
   */
  public static final int DKbhoOpUMD = R.id.checkBtn;

  public static final int PWRLYs = R.id.imgDismiss;
}
