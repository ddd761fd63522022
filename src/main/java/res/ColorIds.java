package res;

import com.ddxf.c.zhzx.R;

/** The color resources that its callers reads, under the names it uses. */
public final class ColorIds {
  /**
   * These are resource ids, not colour values; resolve them with getColors.
   */
  public static final int clickAreaBackground = R.color.clickAreaBackground;

  public static final int color1D1D1D = R.color.color1D1D1D;

  public static final int colorWhite = R.color.colorWhite;

  public static final int linkColor = R.color.linkColor;
}
