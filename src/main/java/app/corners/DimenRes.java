/*
 * Holds a single int id, assigned once in a static initializer.
 */
package app.corners;

public final class DimenRes {
    public static final int dimenId;
    static {
        dimenId = 2131165337;
    }
}
