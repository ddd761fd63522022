/*
 * Defines fixed tables of integer ids: 45 public int arrays and 34 public int constants, with no
 * methods. Each field is declared blank and assigned in its own static initializer block. Those
 * blocks run once, top to bottom, when the class is first initialized, so every field holds its
 * value before any outside read completes. The constants take each value from 0 to 33 exactly
 * once. The longest arrays have at least 34 entries, so every constant is a valid position in
 * them, while shorter arrays accept only the constants below their length.
 */
package app.corners;

/**
 * Every member is static, so the tables are read through the class name and need no instance.
 */
public final class AttrIds {
    /**
     * The value is assigned in a static block rather than in the declaration, so the field is not
     * a compile-time constant. Readers fetch it at run time, which triggers class initialization,
     * and a change here takes effect without recompiling them. Being final fixes the array
     * reference, not the elements inside it.
     */
    public static final int[] attrIdList01;
    static {
        // 29 entries, in ascending numeric order like every list in this class; keep new values in
        // that order so the property still holds.
        attrIdList01 = new int[]{ 2130968652, 2130968659, 2130968660, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968910, 2130968932, 2130968933, 2130968964, 2130969062, 2130969069, 2130969121, 2130969122, 2130969128, 2130969144, 2130969190, 2130969342, 2130969445, 2130969502, 2130969522, 2130969523, 2130969724, 2130969728, 2130969857, 2130969869 };
    }
    public static final int[] attrIdList02;
    static {
        // A single entry, so only index0 is valid. The same value opens attrIdList20 and
        // attrIdList27, but each array is a separate object.
        attrIdList02 = new int[]{ 16842931 };
    }
    public static final int[] attrIdList03;
    static {
        attrIdList03 = new int[]{ 16843071 };
    }
    public static final int[] attrIdList04;
    static {
        // Zero-length array: any index read, even index0, throws ArrayIndexOutOfBoundsException,
        // and a loop over it runs zero times.
        attrIdList04 = new int[]{};
    }
    public static final int[] attrIdList05;
    static {
        attrIdList05 = new int[]{ 2130968652, 2130968659, 2130968809, 2130969062, 2130969728, 2130969869 };
    }
    public static final int[] attrIdList06;
    static {
        attrIdList06 = new int[]{ 2130968985, 2130969150 };
    }
    public static final int[] attrIdList07;
    static {
        attrIdList07 = new int[]{ 16842994, 2130968737, 2130968738, 2130969327, 2130969328, 2130969427, 2130969618, 2130969624 };
    }
    public static final int[] attrIdList08;
    static {
        // Holds the same six values in the same order as attrIdList38. They are still distinct
        // arrays, so == between them is false while Arrays.equals is true.
        attrIdList08 = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    }
    public static final int[] attrIdList09;
    static {
        // 16843161 is the last entry here, the first of attrIdList10 and the only entry of
        // attrIdList39; changing it in one place leaves the others as they are.
        attrIdList09 = new int[]{ 16842960, 16843161 };
    }
    public static final int[] attrIdList10;
    static {
        attrIdList10 = new int[]{ 16843161, 16843849, 16843850, 16843851 };
    }
    public static final int[] attrIdList11;
    static {
        attrIdList11 = new int[]{ 16843033, 2130969639, 2130969854, 2130969855 };
    }
    public static final int[] attrIdList12;
    static {
        attrIdList12 = new int[]{ 16843074, 2130969838, 2130969839, 2130969840 };
    }
    public static final int[] attrIdList13;
    static {
        attrIdList13 = new int[]{ 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    }
    public static final int[] attrIdList14;
    static {
        // 21 entries, so index0 through index20 are valid here. The first value also opens
        // attrIdList13, and the last four entries of attrIdList41 all appear here in the same
        // relative order.
        attrIdList14 = new int[]{ 16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968947, 2130968948, 2130968949, 2130968950, 2130968952, 2130968953, 2130968954, 2130968955, 2130969011, 2130969035, 2130969044, 2130969215, 2130969318, 2130969792, 2130969821 };
    }
    public static final int[] attrIdList15;
    static {
        // By far the largest table. One value placed out of order would break the ascending order
        // that every list in this class keeps.
        attrIdList15 = new int[]{ 16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968621, 2130968622, 2130968623, 2130968624, 2130968643, 2130968709, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968739, 2130968740, 2130968756, 2130968765, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968831, 2130968832, 2130968838, 2130968865, 2130968925, 2130968926, 2130968927, 2130968937, 2130968939, 2130968957, 2130968958, 2130968961, 2130968962, 2130968963, 2130969121, 2130969141, 2130969323, 2130969324, 2130969325, 2130969326, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969477, 2130969478, 2130969479, 2130969501, 2130969503, 2130969540, 2130969547, 2130969548, 2130969549, 2130969593, 2130969594, 2130969595, 2130969596, 2130969634, 2130969635, 2130969754, 2130969803, 2130969805, 2130969806, 2130969807, 2130969809, 2130969810, 2130969811, 2130969812, 2130969816, 2130969817, 2130969909, 2130969910, 2130969911, 2130969912, 2130969951, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976 };
    }
    public static final int[] attrIdList16;
    static {
        attrIdList16 = new int[]{ 2130968627 };
    }
    public static final int[] attrIdList17;
    static {
        attrIdList17 = new int[]{ 16843173, 16843551, 16844359, 2130968628, 2130969211 };
    }
    public static final int[] attrIdList18;
    static {
        attrIdList18 = new int[]{ 16843015, 2130968735, 2130968741, 2130968742 };
    }
    public static final int[] attrIdList19;
    static {
        attrIdList19 = new int[]{ 2130969210, 2130969716 };
    }
    public static final int[] attrIdList20;
    static {
        attrIdList20 = new int[]{ 16842931, 2130969221, 2130969222, 2130969223, 2130969268, 2130969281, 2130969282 };
    }
    public static final int[] attrIdList21;
    static {
        attrIdList21 = new int[]{ 2130968639, 2130968640, 2130968688, 2130968817, 2130968951, 2130969051, 2130969633, 2130969826 };
    }
    public static final int[] attrIdList22;
    static {
        attrIdList22 = new int[]{ 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042 };
    }
    public static final int[] attrIdList23;
    static {
        attrIdList23 = new int[]{ 16844082, 16844083, 16844095, 16844143, 16844144, 2130969034, 2130969043, 2130969044, 2130969045, 2130969936 };
    }
    public static final int[] attrIdList24;
    static {
        attrIdList24 = new int[]{ 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    }
    public static final int[] attrIdList25;
    static {
        // Two entries; the first is shared with the head of attrIdList17.
        attrIdList25 = new int[]{ 16843173, 16844052 };
    }
    public static final int[] attrIdList26;
    static {
        attrIdList26 = new int[]{ 16842927, 16842948, 16843046, 16843047, 16843048, 2130968933, 2130968938, 2130969384, 2130969613 };
    }
    public static final int[] attrIdList27;
    static {
        attrIdList27 = new int[]{ 16842931, 16842996, 16842997, 16843137 };
    }
    public static final int[] attrIdList28;
    static {
        attrIdList28 = new int[]{ 16843436, 16843437 };
    }
    public static final int[] attrIdList29;
    static {
        attrIdList29 = new int[]{ 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    }
    public static final int[] attrIdList30;
    static {
        // 23 entries, so index0 through index22 are valid positions here, and index23 or any
        // higher constant throws ArrayIndexOutOfBoundsException.
        attrIdList30 = new int[]{ 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968629, 2130968847, 2130969137, 2130969138, 2130969454, 2130969608, 2130969914 };
    }
    public static final int[] attrIdList31;
    static {
        attrIdList31 = new int[]{ 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969517, 2130969722 };
    }
    public static final int[] attrIdList32;
    static {
        attrIdList32 = new int[]{ 16843126, 16843465, 2130969464 };
    }
    public static final int[] attrIdList33;
    static {
        attrIdList33 = new int[]{ 2130969710 };
    }
    public static final int[] attrIdList34;
    static {
        attrIdList34 = new int[]{ 2130969466, 2130969473 };
    }
    public static final int[] attrIdList35;
    static {
        attrIdList35 = new int[]{ 16842970, 16843039, 16843296, 16843364, 2130968802, 2130968839, 2130968919, 2130969055, 2130969140, 2130969216, 2130969536, 2130969537, 2130969591, 2130969592, 2130969723, 2130969750, 2130969953 };
    }
    public static final int[] attrIdList36;
    static {
        // 34 entries: the first value is followed by 33 consecutive ones. Every index constant,
        // index0 through index33, is therefore a valid position here.
        attrIdList36 = new int[]{ 2130968797, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110 };
    }
    public static final int[] attrIdList37;
    static {
        attrIdList37 = new int[]{ 16842930, 16843126, 16843131, 16843362, 2130969502 };
    }
    public static final int[] attrIdList38;
    static {
        // Same contents as attrIdList08; an edit to one does not carry over to the other.
        attrIdList38 = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    }
    public static final int[] attrIdList39;
    static {
        // A single entry, so every index constant except index0 is out of range here.
        attrIdList39 = new int[]{ 16843161 };
    }
    public static final int[] attrIdList40;
    static {
        attrIdList40 = new int[]{ 16843044, 16843045, 16843074, 2130969617, 2130969637, 2130969752, 2130969753, 2130969755, 2130969832, 2130969833, 2130969834, 2130969919, 2130969926, 2130969927 };
    }
    public static final int[] attrIdList41;
    static {
        attrIdList41 = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969035, 2130969044, 2130969792, 2130969821 };
    }
    public static final int[] attrIdList42;
    static {
        // 30 entries, so index0 through index29 are valid here; index30 and above throw.
        attrIdList42 = new int[]{ 16842927, 16843072, 2130968736, 2130968811, 2130968812, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130969342, 2130969343, 2130969375, 2130969385, 2130969442, 2130969443, 2130969502, 2130969724, 2130969726, 2130969727, 2130969857, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868 };
    }
    public static final int[] attrIdList43;
    static {
        attrIdList43 = new int[]{ 16842752, 16842970, 2130969469, 2130969472, 2130969823 };
    }
    public static final int[] attrIdList44;
    static {
        attrIdList44 = new int[]{ 16842964, 2130968661, 2130968662 };
    }
    public static final int[] attrIdList45;
    static {
        attrIdList45 = new int[]{ 16842960, 16842994, 16842995 };
    }
    public static final int index25;
    static {
        // The index constants are declared in scrambled order, but each is set from a literal, so
        // the order affects only when it is assigned, not its value; each equals the number in its
        // name.
        index25 = 25;
    }
    public static final int index3;
    static {
        index3 = 3;
    }
    public static final int index8;
    static {
        index8 = 8;
    }
    public static final int index6;
    static {
        index6 = 6;
    }
    public static final int index13;
    static {
        index13 = 13;
    }
    public static final int index15;
    static {
        index15 = 15;
    }
    public static final int index22;
    static {
        index22 = 22;
    }
    public static final int index24;
    static {
        index24 = 24;
    }
    public static final int index11;
    static {
        index11 = 11;
    }
    public static final int index4;
    static {
        index4 = 4;
    }
    public static final int index5;
    static {
        index5 = 5;
    }
    public static final int index30;
    static {
        index30 = 30;
    }
    public static final int index16;
    static {
        index16 = 16;
    }
    public static final int index32;
    static {
        index32 = 32;
    }
    public static final int index26;
    static {
        index26 = 26;
    }
    public static final int index28;
    static {
        index28 = 28;
    }
    public static final int index2;
    static {
        index2 = 2;
    }
    public static final int index7;
    static {
        index7 = 7;
    }
    public static final int index33;
    static {
        index33 = 33;
    }
    public static final int index27;
    static {
        index27 = 27;
    }
    public static final int index20;
    static {
        index20 = 20;
    }
    public static final int index12;
    static {
        index12 = 12;
    }
    public static final int index21;
    static {
        index21 = 21;
    }
    public static final int index19;
    static {
        index19 = 19;
    }
    public static final int index1;
    static {
        index1 = 1;
    }
    public static final int index0;
    static {
        // Like the other index fields, this one is set in a static block, so it cannot serve as a
        // switch case label, which needs a compile-time constant.
        index0 = 0;
    }
    public static final int index14;
    static {
        index14 = 14;
    }
    public static final int index17;
    static {
        index17 = 17;
    }
    public static final int index18;
    static {
        index18 = 18;
    }
    public static final int index10;
    static {
        index10 = 10;
    }
    public static final int index23;
    static {
        index23 = 23;
    }
    public static final int index31;
    static {
        index31 = 31;
    }
    public static final int index29;
    static {
        index29 = 29;
    }
    public static final int index9;
    static {
        // Last field to be assigned; once this block finishes, class initialization is complete
        // and all 79 fields hold their values.
        index9 = 9;
    }
}
