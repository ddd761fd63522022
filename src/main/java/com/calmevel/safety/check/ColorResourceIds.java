/*
 * Holds eight int constants set from literal values; the class has no methods or state, so each
 * field is read as written and never changes.
 */
package com.calmevel.safety.check;

public final class ColorResourceIds {
  public static final int color7f060322 = 2131100450;

  public static final int color7f0600df = 2131099871;

  public static final int color7f06002d = 2131099693;

  public static final int color7f0602d8 = 2131100376;

  public static final int color7f06003d = 2131099709;

  public static final int color7f060331 = 2131100465;

  public static final int color7f06032a = 2131100458;

  public static final int color7f0600d3 = 2131099859;
}
