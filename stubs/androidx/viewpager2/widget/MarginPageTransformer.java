// Stand-in for androidx.viewpager2:viewpager2 (MarginPageTransformer): only the members this project calls.
package androidx.viewpager2.widget;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap of marginPx between neighbouring pages by shifting each page along the paging axis. */
public final class MarginPageTransformer implements ViewPager2.PageTransformer {
    private final int mMarginPx;

    public MarginPageTransformer(@Px int marginPx) {
        if (marginPx < 0) {
            throw new IllegalArgumentException("Margin must be non-negative");
        }
        mMarginPx = marginPx;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewParent parent = page.getParent();
        if (!(parent instanceof RecyclerView)
                || !(((RecyclerView) parent).getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) parent).getLayoutManager();
        float offset = mMarginPx * position;
        if (layoutManager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            // RTL is read from the page itself; the library reads the pager's layout direction.
            page.setTranslationX(page.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset);
        } else {
            page.setTranslationY(offset);
        }
    }
}
