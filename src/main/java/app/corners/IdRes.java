/*
 * Holds a single int id, assigned once in a static initializer.
 */
package app.corners;

public final class IdRes {
    public static final int idValue;
    static {
        idValue = 2131296348;
    }
}
