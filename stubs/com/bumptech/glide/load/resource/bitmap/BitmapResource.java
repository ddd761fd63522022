// Stand-in for com.github.bumptech.glide:glide (load.resource.bitmap.BitmapResource): only the members this project calls.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** A Bitmap wrapped as a Resource. */
public class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;

    public BitmapResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Wraps the bitmap, or returns null when there is none. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        // The pool is ignored in this stub, whereas Glide's resource returns the bitmap to it on
        // recycle.
        return bitmap == null ? null : new BitmapResource(bitmap);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        // The bitmap may still be shown by a view that got it earlier, so it is left to the GC.
    }
}
