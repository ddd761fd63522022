/*
 * Holds one fixed int constant, colorId, readable from any package.
 */
package app.ui.resources;

public final class ColorIds {
    public static final int colorId = 2131493372;
}
