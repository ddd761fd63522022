package image;

import com.ddxf.c.zhzx.R;

/** The drawable resources that its callers reads, under the names it uses. */
public final class ImageResources {
  /**
   * A compile-time alias of the drawable, so callers read this name instead of R.
   */
  public static final int placeholderRes = R.drawable.placeholder_res;
}
