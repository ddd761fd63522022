/*
 * Holds one fixed int constant, dimenId, readable from any package.
 */
package app.ui.attrs;

public final class DimenIds {
    public static final int dimenId = 2131297618;
}
