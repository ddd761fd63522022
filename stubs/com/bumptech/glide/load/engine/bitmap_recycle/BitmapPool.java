// Stand-in for com.github.bumptech.glide:glide (load.engine.bitmap_recycle.BitmapPool): only the members this project calls.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

/** Hands out bitmaps for transformations to draw into. */
public interface BitmapPool {
    /** Returns a bitmap of exactly this size and config, cleared to transparent. */
    Bitmap get(int width, int height, Bitmap.Config config);
}
