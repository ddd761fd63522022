package resources;

import com.ddxf.c.zhzx.R;

/** HeaderView's styleable and its attribute indices, under the names HeaderView reads. */
public final class StyleableIds {
  public static final int[] headerView = R.styleable.HeaderView;

  /**
   * Indices into the TypedArray obtained with headerView. With any other styleable array they
   * point at other attributes.
   */
  public static final int title = R.styleable.HeaderView_title;

  public static final int showStatusBar = R.styleable.HeaderView_showStatusBar;

  public static final int backIcon = R.styleable.HeaderView_backIcon;

  public static final int rightIcon = R.styleable.HeaderView_rightIcon;

  public static final int titleColor = R.styleable.HeaderView_titleColor;

  public static final int rightType = R.styleable.HeaderView_rightType;

  public static final int rightValue = R.styleable.HeaderView_rightValue;
}
