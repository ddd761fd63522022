/*
 * Crops a Bitmap to the requested output's aspect ratio and draws it with independently rounded
 * corners, as a Transformation. The constructor stores four radii in output pixels. transform
 * picks the largest centered source region with the target ratio, scales the radii to that region,
 * and paints it through a BitmapShader into a pooled or new ARGB_8888 bitmap.
 */
package app.corners;

import engine.Resource;

import load.Transformation;

import recycle.BitmapPool;

import bitmap.BitmapResource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {
    public BitmapPool pool;
    public boolean bottomLeftRounded, bottomRightRounded, topLeftRounded, topRightRounded;
    public float bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius;

    /**
     * Arguments come as top-left, bottom-left, top-right, bottom-right, which is not the clockwise
     * order used for the path; a radius of 0 leaves that corner square and its flag false.
     */
    public RoundedCornersTransform(Context context, float radius1, float radius2, float radius3, float radius4) {
        this.pool = Glide.get(context).getBitmapPool();
        this.topLeftRadius = radius1;
        if (radius1 != 0.0f) {
            this.topLeftRounded = true;
        }
        this.bottomLeftRadius = radius2;
        if (radius2 != 0.0f) {
            this.bottomLeftRounded = true;
        }
        this.topRightRadius = radius3;
        if (radius3 != 0.0f) {
            this.topRightRounded = true;
        }
        this.bottomRightRadius = radius4;
        if (radius4 != 0.0f) {
            this.bottomRightRounded = true;
        }
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> source, int outWidth, int outHeight) {
        Bitmap bitmap = source.get();
        int width;
        int height;
        // Largest region of the source bitmap with the target aspect ratio
        if (outWidth > outHeight) {
            // Example: 200x100 output on a 400x300 source gives width 400 and height 200. On a
            // 400x150 source, 200 exceeds 150, so height becomes 150 and width 150*2 = 300.
            float ratio = (float)outHeight / (float)outWidth;
            width = bitmap.getWidth();
            height = (int)((float)bitmap.getWidth() * ratio);
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int)((float)bitmap.getHeight() * ((float)outWidth / (float)outHeight));
            }
        } else if (outWidth < outHeight) {
            float ratio = (float)outWidth / (float)outHeight;
            height = bitmap.getHeight();
            width = (int)((float)bitmap.getHeight() * ratio);
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int)((float)bitmap.getWidth() * ((float)outHeight / (float)outWidth));
            }
        } else {
            width = height = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }
        // Radii are scaled from output size to region size; for the 400x200 region above, scale is
        // 200/100 = 2, so a radius of 10 becomes 20.
        float scale = (float)height / outHeight;
        float topLeftRadius = this.topLeftRadius * scale;
        float bottomLeftRadius = this.bottomLeftRadius * scale;
        float topRightRadius = this.topRightRadius * scale;
        float bottomRightRadius = this.bottomRightRadius * scale;
        Bitmap copy = this.pool.get(width, height, Bitmap.Config.ARGB_8888);
        Bitmap dest = copy != null ? copy : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Center the cropped region
        int w = (bitmap.getWidth() - width) / 2;
        int h = (bitmap.getHeight() - height) / 2;
        // Half the leftover size, e.g. h = (300 - 200) / 2 = 50, shifts the shader so the middle
        // of the source is drawn.
        if (w != 0 || h != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate((float)(-w), (float)(-h));
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, (float)canvas.getWidth(), (float)canvas.getHeight());
        // addRoundRect reads x/y pairs clockwise from top-left, and each corner uses one radius
        // for both axes.
        float[] radii = new float[8];
        radii[0] = topLeftRadius;
        radii[1] = topLeftRadius;
        radii[2] = topRightRadius;
        radii[3] = topRightRadius;
        radii[4] = bottomRightRadius;
        radii[5] = bottomRightRadius;
        radii[6] = bottomLeftRadius;
        radii[7] = bottomLeftRadius;
        Path path = new Path();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Wraps dest with the pool, so the bitmap can go back to the pool when the resource is
        // released.
        return BitmapResource.obtain(dest, this.pool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
