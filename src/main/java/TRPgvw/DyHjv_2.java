package TRPgvw;

import com.ddxf.c.zhzx.R;

/** The view ids that its caller (DataFloatWindow) looks up, under the names it uses. */
public final class DyHjv_2 {
  /**
   * Callers use these field names; when a layout id is renamed, only the R reference on the right
   * changes.
   */
  public static final int SsmLqTWEZrg = R.id.tv_proxy_send_number;

  public static final int eBDtVatvqsPl = R.id.tv_proxy_receive_number;

  public static final int DyHjv = R.id.tv_reverse_proxy_send_number;

  public static final int XYHDEb = R.id.tv_reverse_proxy_receive_number;

  public static final int tyobiRNfUgT = R.id.tv_proxy_status;

  public static final int BWuRYZeEmoGx = R.id.tv_reverse_proxy_status;
}
