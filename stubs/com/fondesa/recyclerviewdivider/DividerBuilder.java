// Stand-in for com.github.fondesa:recycler-view-divider (DividerBuilder): only the members this
// project calls.
package com.fondesa.recyclerviewdivider;

import android.content.Context;

/** Collects the divider settings for a DividerDecoration. */
public class DividerBuilder {
    private int size;
    private boolean showSideDividers;
    private boolean showFirstDivider;
    private boolean showLastDivider;

    DividerBuilder(Context context) {
        size = Math.round(context.getResources().getDisplayMetrics().density); // 1dp
    }

    /** Dividers are empty space. Every caller asks for this; coloured dividers are not provided. */
    public DividerBuilder asSpace() {
        return this;
    }

    /** Divider thickness in pixels. */
    public DividerBuilder size(int size) {
        this.size = Math.max(0, size);
        return this;
    }

    /** Also put a divider on the two sides across the scrolling direction. */
    public DividerBuilder showSideDividers() {
        showSideDividers = true;
        return this;
    }

    /** Also put a divider before the first line of items. */
    public DividerBuilder showFirstDivider() {
        showFirstDivider = true;
        return this;
    }

    /** Also put a divider after the last line of items. */
    public DividerBuilder showLastDivider() {
        showLastDivider = true;
        return this;
    }

    public DividerDecoration build() {
        return new DividerDecoration(size, showSideDividers, showFirstDivider, showLastDivider);
    }
}
