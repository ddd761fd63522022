// Stand-in for io.github.scwang90:refresh-header-material (MaterialHeader): a spinner header.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Header shown above the content of a SmartRefreshLayout: a round progress spinner that comes
 * into view while the layout is pulled or refreshing.
 */
public class MaterialHeader extends FrameLayout {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progress = new ProgressBar(context);
        // This ring always spins, unlike MaterialHeader, whose ring only spins once refreshing
        // starts.
        progress.setIndeterminate(true);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        setPadding(0, pad, 0, pad);
        int size = (int) (40 * density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Asked by the layout on autoRefresh. Returning true means the header opens itself; the
     * default false lets the layout open it.
     */
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
