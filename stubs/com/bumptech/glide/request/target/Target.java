// Stand-in for com.github.bumptech.glide:glide (request.target.Target): only the members this project calls.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

/** Receives the placeholder, the loaded resource or the error drawable of a load. */
public interface Target<R> {
    /** Pass as a width/height to load at the image's own size. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource);
}
