/*
 * Holds eighteen index constants, 0 to 17, each pointing at one slot of the 18-entry
 * styleableAttrs array declared below.
 */
package app.ui.resources;

public final class StyleableIds {
    public static final int attrZero = 0;
    public static final int attrOne = 1;
    public static final int attrTwo = 2;
    public static final int attrThree = 3;
    public static final int attrFour = 4;
    public static final int attrFive = 5;
    public static final int attrSix = 6;
    public static final int attrSeven = 7;
    public static final int attrEight = 8;
    public static final int attrNine = 9;
    public static final int attrTen = 10;
    public static final int attrEleven = 11;
    public static final int attrTwelve = 12;
    public static final int attrThirteen = 13;
    public static final int attrFourteen = 14;
    public static final int attrFifteen = 15;
    public static final int attrSixteen = 16;
    public static final int attrSeventeen = 17;
    /**
     * Entries are ascending and separate from those in AttrIds: attrNine here reads 2130969683,
     * while AttrIds index 9 reads 2130969654, so an index from one class must only be used with
     * its own class's array.
     */
    public static final int[] styleableAttrs = { 2130969640, 2130969641, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969670, 2130969683, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969699 };
}
