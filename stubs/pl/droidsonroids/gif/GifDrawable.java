// Stand-in for pl.droidsonroids.gif:android-gif-drawable (GifDrawable): only the members this
// project calls. Plays the GIF with android.graphics.Movie; if the framework cannot decode it as a
// movie, the first frame is shown as a still bitmap.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("deprecation")
public class GifDrawable extends Drawable implements Animatable {
    private final Movie movie;
    private Bitmap still;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean running = false;
    private boolean recycled = false;
    private long startTime = 0;
    private long pausedAt = 0;

    private GifDrawable(Movie movie, Bitmap still) {
        this.movie = movie;
        this.still = still;
    }

    /** Decodes the raw GIF resource [id]; null when it cannot be read or decoded. */
    public static GifDrawable createFromResource(Resources res, int id) {
        byte[] bytes;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            bytes = out.toByteArray();
        } catch (IOException | Resources.NotFoundException e) {
            return null;
        }
        Movie movie = null;
        try {
            movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable ignored) {
            // fall back to a still frame
        }
        if (movie != null && (movie.width() <= 0 || movie.height() <= 0)) movie = null;
        Bitmap still = movie == null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        if (movie == null && still == null) return null;
        return new GifDrawable(movie, still);
    }

    @Override
    public void start() {
        if (recycled || running) return;
        running = true;
        startTime = SystemClock.uptimeMillis() - pausedAt;
        invalidateSelf();
    }

    @Override
    public void stop() {
        pause();
    }

    /** Stops at the current frame; start() continues from there. */
    public void pause() {
        if (!running) return;
        running = false;
        pausedAt = SystemClock.uptimeMillis() - startTime;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Frees the frame memory; the drawable draws nothing afterwards. */
    public void recycle() {
        running = false;
        recycled = true;
        if (still != null) {
            still.recycle();
            still = null;
        }
    }

    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public int getIntrinsicWidth() {
        return movie != null ? movie.width() : still != null ? still.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return movie != null ? movie.height() : still != null ? still.getHeight() : -1;
    }

    @Override
    public void draw(Canvas canvas) {
        if (recycled) return;
        Rect b = getBounds();
        if (movie != null) {
            int duration = movie.duration() > 0 ? movie.duration() : 1000;
            long elapsed = running ? SystemClock.uptimeMillis() - startTime : pausedAt;
            // Loops forever here, ignoring the GIF's own loop count, which the library's
            // GifDrawable honours.
            movie.setTime((int) (elapsed % duration));
            canvas.save();
            canvas.translate(b.left, b.top);
            canvas.scale(b.width() / (float) movie.width(), b.height() / (float) movie.height());
            movie.draw(canvas, 0, 0, paint);
            canvas.restore();
            if (running) scheduleSelf(this::invalidateSelf, SystemClock.uptimeMillis() + 16);
        } else if (still != null) {
            canvas.drawBitmap(still, null, b, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
