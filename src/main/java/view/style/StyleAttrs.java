/*
 * Indexes into one ordered table of style attribute resource ids: each ATTR_ constant is a
 * position in ATTRS, so a value read for this array is found at that constant's position. The
 * positions are declared out of order, but together they name every index from 2 through 39 of the
 * 40-entry table, once each.
 */
package view.style;

public final class StyleAttrs {
    /**
     * Every constant must match its entry's position in ATTRS. Inserting or removing an entry
     * shifts every later position. The entries are kept in ascending order.
     */
    public static final int ATTR_GRAVITY_INDEX = 25;
    public static final int ATTR_DIVIDER_INDEX = 23;
    public static final int ATTR_THEME = 27;
    public static final int ATTR_THEME_INDEX = 26;
    public static final int ATTR_CANCEL_TEXT = 33;
    public static final int ATTR_SECOND_SHOWN = 13;
    public static final int ATTR_GRAVITY = 29;
    public static final int ATTR_LINE_SPACING = 24;
    public static final int ATTR_CENTERED = 14;
    public static final int ATTR_ITEMS_VISIBLE = 11;
    public static final int ATTR_BG_COLOR = 37;
    public static final int ATTR_TITLE_COLOR = 34;
    public static final int ATTR_CONTEXT = 30;
    public static final int ATTR_LABEL_YEAR = 17;
    public static final int ATTR_CANCEL_COLOR = 35;
    public static final int ATTR_END_DATE = 9;
    public static final int ATTR_LABEL_DAY = 31;
    public static final int ATTR_LABEL_MINUTE = 20;
    public static final int ATTR_SUBMIT_COLOR = 36;
    public static final int ATTR_TITLE_TEXT = 32;

    public static final int ATTR_TITLE_SHOWN = 3;
    public static final int ATTR_LABEL_WIDTH = 38;
    public static final int ATTR_LABEL_MONTH = 16;
    public static final int ATTR_FLAGS = 7;
    public static final int ATTR_DIVIDER_COLOR = 19;
    public static final int ATTR_TEXT_COLOR_INNER = 18;
    public static final int ATTR_ITEM_SPACING = 4;

    public static final int ATTR_START_DATE = 8;

    public static final int ATTR_SELECTED_DATE = 10;
    public static final int ATTR_TEXT_SIZE_DP = 12;

    public static final int ATTR_LABEL_UNIT = 22;
    public static final int ATTR_LABEL_SECOND = 21;
    public static final int ATTR_CONTAINER = 28;

    public static final int ATTR_HOUR_SHOWN = 5;

    public static final int ATTR_TYPE = 2;

    public static final int ATTR_LABEL_HOUR = 15;

    public static final int ATTR_MINUTE_SHOWN = 6;
    /**
     * TYPE_DEFAULT and TYPE_CUSTOM use 0 and 1, the two positions no ATTR_ constant names. Nothing
     * in this class links them to ATTRS.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CUSTOM = 1;
    /**
     * 39 is the last position in the 40-entry ATTRS, so a constant past it needs a new array
     * entry.
     */
    public static final int ATTR_TEXT_SIZE_A = 39;
    // 样式属性资源 id，上面的常量是其中的下标
    public static final int[] ATTRS = {
            2130969162,
            2130969163,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969173,
            2130969175,
            2130969176,
            2130969177,
            2130969178,
            2130969729,
            2130969730,
            2130969731,
            2130969732,
            2130969733,
            2130969734,
            2130969735,
            2130969736,
            2130969737,
            2130969738,
            2130969739,
            2130969740,
            2130969741,
            2130969742,
            2130969743,
            2130969744,
            2130969745,
            2130969748,
            2130969749,
            2130969843,
            2130969844,
            2130969845,
            2130969846,
            2130969847,
            2130969848,
            2130969849,
            2130969850,
            2130969851,
            2130969852,

    };
}
