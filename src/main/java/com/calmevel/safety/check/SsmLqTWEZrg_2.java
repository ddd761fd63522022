package com.calmevel.safety.check;

import com.ddxf.c.zhzx.R;

/**
 * The colours DownloadComponent draws its states with (the package's colour holder, under the name
 * DownloadComponent imports).
 */
public final class SsmLqTWEZrg_2 {
  /** Light background/border: the flat states' border and the downloading background. */
  public static final int oylyRu = R.color.white;

  /** Accent: the background of the download/continue/install states and the downloading border. */
  public static final int XYHDEb = R.color.primary;

  /** Text on the accent background. */
  public static final int BWuRYZeEmoGx = R.color.white;

  /** Progress text on the light background. */
  public static final int SsmLqTWEZrg = R.color.primary;

  /** Text of the installed state. */
  public static final int iTTaeuiBSlOD = R.color.c_999999;

  /** Background of the installed state. */
  public static final int tyobiRNfUgT = R.color.c_EEEEEE;
}
