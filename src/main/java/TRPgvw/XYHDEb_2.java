package TRPgvw;

import com.ddxf.c.zhzx.R;

/** The layout that its caller (DataFloatWindow) inflates, under the name it uses. */
public final class XYHDEb_2 {
  /**
   * Callers use this field name, so renaming the layout changes only this reference.
   */
  public static final int eBDtVatvqsPl = R.layout.view_float_window;
}
