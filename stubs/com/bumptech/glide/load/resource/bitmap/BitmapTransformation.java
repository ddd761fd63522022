// Stand-in for com.github.bumptech.glide:glide (load.resource.bitmap.BitmapTransformation): only the members this project calls.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;

/** Base for transformations that work on a plain Bitmap. */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Zero or negative sizes also fall back to the source size here, whereas Glide throws
        // IllegalArgumentException for them.
        Bitmap source = resource.get();
        // An unknown target size means "use the image's own size".
        int width = outWidth == Target.SIZE_ORIGINAL || outWidth <= 0 ? source.getWidth() : outWidth;
        int height = outHeight == Target.SIZE_ORIGINAL || outHeight <= 0 ? source.getHeight() : outHeight;
        Bitmap result = transform(Glide.get(context).getBitmapPool(), source, width, height);
        if (result == null || result == source) {
            return resource;
        }
        return new BitmapResource(result);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
