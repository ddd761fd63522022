package resources;

import com.ddxf.c.zhzx.R;

/** The drawable resources that its callers reads, under the names it uses. */
public final class DrawableIds {
  /**
   * A resource id, in a different class from res.DrawableIds despite the same simple name.
   */
  public static final int defaultBackIcon = R.drawable.default_back_icon;
}
