package TRPgvw;

import com.ddxf.c.zhzx.R;

/** The drawable that its caller (GameProxy's notification icon) reads, under the name it uses. */
public final class tyobiRNfUgT_2 {
  /**
   * Callers read this field, so replacing the icon changes only this reference.
   */
  public static final int SsmLqTWEZrg = R.drawable.notification_icon;
}
