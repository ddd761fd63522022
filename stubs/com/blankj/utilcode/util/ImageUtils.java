// Stand-in for com.blankj:utilcode (ImageUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap scaling, encoding and blurring. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** A copy of src scaled by the given factors. */
    public static Bitmap scale(Bitmap src, float scaleWidth, float scaleHeight) {
        if (src == null) return null;
        int w = Math.max(1, Math.round(src.getWidth() * scaleWidth));
        int h = Math.max(1, Math.round(src.getHeight() * scaleHeight));
        return Bitmap.createScaledBitmap(src, w, h, true);
    }

    /** PNG bytes of bitmap. */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        // An empty array for null here; utilcode returns null.
        if (bitmap == null) return new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A blurred copy of src: scaled by scale (0..1] first, then box-blurred three times with the
     * given radius (px, 0..25), which approximates a gaussian blur; scaled back to the source size.
     */
    public static Bitmap fastBlur(Bitmap src, float scale, float radius) {
        if (src == null) return null;
        float s = scale <= 0 || scale > 1 ? 1f : scale;
        int r = Math.round(Math.max(0f, Math.min(25f, radius)) * s);
        Bitmap small = s == 1f ? src.copy(Bitmap.Config.ARGB_8888, true)
                : scale(src, s, s).copy(Bitmap.Config.ARGB_8888, true);
        if (r >= 1) {
            int w = small.getWidth(), h = small.getHeight();
            int[] px = new int[w * h];
            small.getPixels(px, 0, w, 0, 0, w, h);
            int[] tmp = new int[px.length];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(px, tmp, w, h, r, true);
                boxBlur(tmp, px, w, h, r, false);
            }
            small.setPixels(px, 0, w, 0, 0, w, h);
        }
        if (s == 1f) return small;
        return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
    }

    /** One box-blur pass over rows (horizontal) or columns, from in to out. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    a += c >>> 24;
                    rr += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                int v = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) out[line * w + i] = v; else out[i * w + line] = v;
            }
        }
    }
}
