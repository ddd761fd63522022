package res;

import com.ddxf.c.zhzx.R;

/** The id resources that its callers reads, under the names it uses. */
public final class ViewIds {
  /**
   * Values are R.id ids, meaningful only with findViewById on a view whose layout declares them.
   */
  public static final int action1 = R.id.action1;

  public static final int action2 = R.id.action2;

  public static final int action3 = R.id.action3;

  public static final int action4 = R.id.action4;

  public static final int backBtnId = R.id.backBtnId;

  public static final int btnSpace = R.id.btnSpace;

  public static final int buttonLayout = R.id.buttonLayout;

  public static final int cancelBtn = R.id.cancelBtn;

  public static final int clickView = R.id.clickView;

  public static final int closeBtn = R.id.closeBtn;

  public static final int confirmBtn = R.id.confirmBtn;

  public static final int content = R.id.content;

  public static final int desc = R.id.desc;

  public static final int descView = R.id.descView;

  public static final int dialogClickArea = R.id.dialogClickArea;

  public static final int dialogClose = R.id.dialogClose;

  public static final int dialogImage = R.id.dialogImage;

  public static final int iconImageView = R.id.iconImageView;

  public static final int image = R.id.image;

  public static final int loadingLayoutId = R.id.loadingLayoutId;

  /**
   * Named loadingMsgId, but it points to R.id.loadingMsg, which is the view's id in the layout.
   */
  public static final int loadingMsgId = R.id.loadingMsg;

  public static final int okBtn = R.id.okBtn;

  public static final int permissionTipLayout = R.id.permissionTipLayout;

  /**
   * progressBar and progressBarId are two separate ids, as are title, titleId and titleView.
   */
  public static final int progressBar = R.id.progressBar;

  public static final int progressBarId = R.id.progressBarId;

  public static final int progressValue = R.id.progressValue;

  public static final int rightBtnId = R.id.rightBtnId;

  public static final int rightTextId = R.id.rightTextId;

  public static final int statusBarViewId = R.id.statusBarViewId;

  public static final int tipsText = R.id.tipsText;

  public static final int title = R.id.title;

  public static final int titleId = R.id.titleId;

  public static final int titleView = R.id.titleView;

  public static final int viewPager = R.id.viewPager;
}
