/*
 * Holds seven fixed int constants whose values form one contiguous run, 2131821364 to 2131821370,
 * though not in declaration order.
 */
package app.ui.resources;

public final class ResourceRefs {
    public static final int resourceA = 2131821369;
    public static final int resourceB = 2131821367;
    public static final int resourceC = 2131821364;
    public static final int resourceD = 2131821368;
    public static final int resourceE = 2131821365;
    public static final int resourceF = 2131821370;
    public static final int resourceG = 2131821366;
}
