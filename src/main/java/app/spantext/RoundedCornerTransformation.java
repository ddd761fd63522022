/*
 * Glide transformation that center-crops with CenterCrop and then redraws the result with rounded
 * corners into a bitmap taken from the pool. The corner radius is its only setting. equals,
 * hashCode and updateDiskCacheKey all combine the radius with ID, so transformations with the same
 * radius share cache entries and ones with different radii do not.
 */
package app.spantext;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornerTransformation extends com.bumptech.glide.load.resource.bitmap.CenterCrop {



    /**
     * Fixed identity written into the disk cache key and mixed into hashCode; changing it makes
     * earlier cached results unreachable.
     */
    private static final String ID = "app.spantext.RoundedCornerTransformation";

    public float radius = 0f;

    public RoundedCornerTransformation(int radius) {
        super();
        // radius arrives in dp and is stored in pixels using the system density: 8 at density 3
        // becomes 24.
        this.radius = radius *  Resources.getSystem().getDisplayMetrics().density;
    }


    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bitmap);
    }

    public final Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) return null;
        // BitmapPool.get, unlike getDirty, hands back cleared pixels, so the area outside the
        // rounded rectangle stays transparent.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The rectangle matches the source size exactly, so CLAMP tiling never comes into play.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f,0f,toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransformation
                && Float.compare(((RoundedCornerTransformation) o).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(com.bumptech.glide.load.Key.CHARSET));
        // putFloat writes the radius as 4 bytes, so radii 8 and 8.5 give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }


}
