// Stand-in for com.daimajia.androidanimations:library (YoYo): only the members this project calls.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class YoYo {
    private YoYo() {
    }

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    /** Settings of one animation run. */
    public static final class AnimationComposer {
        private final Techniques technique;
        private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
        private long duration = 1000;

        AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer withListener(Animator.AnimatorListener listener) {
            listeners.add(listener);
            return this;
        }

        /** Starts the effect on [target] and returns the running animator. */
        public Animator playOn(View target) {
            // The library's playOn returns a YoYoString wrapping the run; this returns the
            // Animator itself.
            Animator animator = technique.create(target);
            animator.setDuration(duration);
            for (Animator.AnimatorListener l : listeners) animator.addListener(l);
            animator.start();
            return animator;
        }
    }
}
