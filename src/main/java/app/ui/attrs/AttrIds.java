/*
 * Holds fixed int constants: thirty-nine index values and two int arrays, with each index from 0
 * to 36 pointing at one slot of the 37-entry styleableAttrs array.
 */
package app.ui.attrs;

public final class AttrIds {
    public static final int attrZero = 0;
    /**
     * attrZeroB repeats the value of attrZero, so both names read the same first slot; changing
     * one without the other splits them.
     */
    public static final int attrZeroB = 0;
    public static final int attrOne = 1;
    /**
     * attrOneB likewise shares index 1 with attrOne.
     */
    public static final int attrOneB = 1;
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
    public static final int attrEighteen = 18;
    public static final int attrNineteen = 19;
    public static final int attrTwenty = 20;
    public static final int attrTwentyOne = 21;
    public static final int attrTwentyTwo = 22;
    public static final int attrTwentyThree = 23;
    public static final int attrTwentyFour = 24;
    public static final int attrTwentyFive = 25;
    public static final int attrTwentySix = 26;
    public static final int attrTwentySeven = 27;
    public static final int attrTwentyEight = 28;
    public static final int attrTwentyNine = 29;
    public static final int attrThirty = 30;
    public static final int attrThirtyOne = 31;
    public static final int attrThirtyTwo = 32;
    public static final int attrThirtyThree = 33;
    public static final int attrThirtyFour = 34;
    public static final int attrThirtyFive = 35;
    public static final int attrThirtySix = 36;
    /**
     * Entries run in ascending order, and the index constants above depend on their positions:
     * attrNine gives 2130969654 and attrThirtySix gives the last entry, 2130969684, so inserting
     * or removing an entry shifts every later index.
     */
    public static final int[] styleableAttrs = { 16842986, 16842987, 2130969640, 2130969642, 2130969643, 2130969644, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684 };
    /**
     * A separate two-entry array, also in ascending order, with no index constants of its own.
     */
    public static final int[] styleableSizes = { 2130969310, 2130969311 };
}
