/*
 * Moves a ViewPager2 to a target page by fake-dragging it with an accelerate-decelerate
 * ValueAnimator that runs from 0 to the total distance. Each frame goes through applyFakeDrag,
 * which drags only by the change since the previous frame. The static lastDragOffset is shared by
 * every scroll and is reset at each start.
 */
package com.calmevel.zubajie.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerScroller {

    public static int lastDragOffset;

    public static void applyFakeDrag(final ViewPager2 viewPager2, final ValueAnimator valueAnimator) {
        int currentDragOffset = (int) valueAnimator.getAnimatedValue();
        // The step is negated because a fake drag follows a finger; frames at 0, 120 and 300 drag
        // by -120, then -180.
        viewPager2.fakeDragBy(-(currentDragOffset - lastDragOffset));
        lastDragOffset = currentDragOffset;
    }

    public static void scrollToPage(final ViewPager2 viewPager2, int targetPage, long duration) {
        lastDragOffset = 0;
        int currentPage = viewPager2.getCurrentItem();
        int pageSize = viewPager2.getHeight();

        // Example: height 1000 going from page 1 to page 3 animates 0 to 2000; a lower target
        // gives a negative end and scrolls back.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, pageSize * (targetPage - currentPage));
        valueAnimator.addUpdateListener(animator -> applyFakeDrag(viewPager2, animator));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                viewPager2.beginFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                viewPager2.endFakeDrag();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
}
