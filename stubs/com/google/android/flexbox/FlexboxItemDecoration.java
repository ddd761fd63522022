// Stand-in for com.google.android.flexbox:flexbox (FlexboxItemDecoration): only the members this
// project calls. Puts the drawable's height below each item (HORIZONTAL) and/or its width after
// each item (VERTICAL), and draws the drawable in that space.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FlexboxItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 1 << 1;
    public static final int BOTH = HORIZONTAL | VERTICAL;

    private Drawable drawable;
    private int orientation = BOTH;

    /**
     * The context is ignored, so there is no divider until setDrawable is called. The library
     * starts with the theme's android:listDivider drawable.
     */
    public FlexboxItemDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    private int gapWidth() {
        return drawable == null || (orientation & VERTICAL) == 0 ? 0 : Math.max(0, drawable.getIntrinsicWidth());
    }

    private int gapHeight() {
        return drawable == null || (orientation & HORIZONTAL) == 0 ? 0 : Math.max(0, drawable.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, gapWidth(), gapHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null) return;
        int w = gapWidth();
        int h = gapHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (w > 0) {
                drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + w, child.getBottom() + h);
                drawable.draw(c);
            }
            if (h > 0) {
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight() + w, child.getBottom() + h);
                drawable.draw(c);
            }
        }
    }
}
