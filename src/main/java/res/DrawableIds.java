package res;

import com.ddxf.c.zhzx.R;

/** The drawable resources that its callers reads, under the names it uses. */
public final class DrawableIds {
  /**
   * These are resource ids; resolve them with getDrawable2 to get the drawable.
   */
  public static final int notificationIcon = R.drawable.notification_icon;

  public static final int shape_main_color = R.drawable.shape_main_color;

  public static final int shape_white_color = R.drawable.shape_white_color;
}
