// Stand-in for com.github.bumptech.glide:glide (load.resource.bitmap.FitCenter): only the members this project calls.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Scales the image, keeping its aspect ratio, so it fits entirely inside outWidth x outHeight. */
public class FitCenter extends BitmapTransformation {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        float scale = Math.min((float) outWidth / w, (float) outHeight / h);
        int targetW = Math.max(1, Math.round(w * scale));
        int targetH = Math.max(1, Math.round(h * scale));
        if (targetW == w && targetH == h) {
            return toTransform;
        }
        // This stub allocates outside the pool, whereas Glide draws into a pooled bitmap.
        return Bitmap.createScaledBitmap(toTransform, targetW, targetH, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update("FitCenter".getBytes(StandardCharsets.UTF_8));
    }
}
