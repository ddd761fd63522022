// Stand-in for com.daimajia.androidanimations:library (Techniques): only the effects this project uses.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/** Named animation effects. */
public enum Techniques {
    /** Slides the view up out of sight above its top edge while fading out. */
    SlideOutUp {
        @Override
        Animator create(View target) {
            float distance = target.getBottom();
            return ObjectAnimator.ofPropertyValuesHolder(target,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -distance));
        }
    },
    /** Slides the view down into place from above its top edge. */
    SlideInDown {
        @Override
        Animator create(View target) {
            // The library slides in from -(top + height); this differs only when top is negative.
            float distance = Math.max(target.getHeight(), target.getTop() + target.getHeight());
            return ObjectAnimator.ofPropertyValuesHolder(target,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -distance, 0f));
        }
    };

    abstract Animator create(View target);
}
