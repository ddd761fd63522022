// Stand-in for com.github.bumptech.glide:glide (load.resource.drawable.DrawableTransitionOptions): only the members this project calls.
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

/** Transition options for drawables: a cross-fade from the placeholder. */
public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
    private static final int DEFAULT_DURATION_MS = 300;

    public static DrawableTransitionOptions withCrossFade() {
        return withCrossFade(DEFAULT_DURATION_MS);
    }

    public static DrawableTransitionOptions withCrossFade(int duration) {
        return new DrawableTransitionOptions().crossFade(duration);
    }
}
