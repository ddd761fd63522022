// Stand-in for com.blankj:utilcode (RegexUtils): only the members this project calls.
package com.blankj.utilcode.util;

/** Format checks by regular expression. */
public final class RegexUtils {

    // 6-digit area, birth date 18xx-20xx, 3-digit sequence, check character.
    private static final String ID_CARD18 =
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";

    private RegexUtils() {
    }

    /** True for an 18-character Chinese resident ID number in the right shape. */
    public static boolean isIDCard18(CharSequence input) {
        return input != null && input.toString().matches(ID_CARD18);
    }
}
