package resources;

import com.ddxf.c.zhzx.R;

/** The layout resources that its callers reads, under the names it uses. */
public final class LayoutIds {
  /**
   * Same simple name as res.LayoutIds, so import the package you mean.
   */
  public static final int headerLayout = R.layout.header_layout;

  public static final int iconDialog = R.layout.icon_dialog;

  public static final int imageDialog = R.layout.image_dialog;

  public static final int loadingLayout = R.layout.loading_layout;
}
