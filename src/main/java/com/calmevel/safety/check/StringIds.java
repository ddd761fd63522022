package com.calmevel.safety.check;

/**
 * javac inlines these constants into callers, so changing one means recompiling every user.
 */
public final class StringIds {
  public static final int string7f110232 = 2131821106;

  public static final int string7f110234 = 2131821108;

  public static final int string7f110235 = 2131821109;
}
