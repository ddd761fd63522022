/*
 * Holds one fixed int constant, layoutId, readable from any package.
 */
package app.ui.attrs;

public final class LayoutIds {
    public static final int layoutId = 2131821363;
}
