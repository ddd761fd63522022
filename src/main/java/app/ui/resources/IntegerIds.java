/*
 * Holds three fixed int constants named primary, secondary and tertiary.
 */
package app.ui.resources;

public final class IntegerIds {
    public static final int primaryId = 2131297613;
    public static final int secondaryId = 2131297615;
    public static final int tertiaryId = 2131297616;
}
