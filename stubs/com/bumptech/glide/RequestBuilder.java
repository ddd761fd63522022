// Stand-in for com.github.bumptech.glide:glide (RequestBuilder): only the members this project calls.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One load: a model (resource id, path, File, Uri, http(s) URL, Bitmap or Drawable) plus options.
 * Local models are decoded right away on the calling thread; http(s) URLs are fetched with OkHttp on
 * a background thread (through the disk cache unless DiskCacheStrategy.NONE), decoded and
 * transformed there, and delivered to the target on the main thread.
 */
public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {
    private final Glide glide;
    private final Context context;
    private final Class<T> transcodeClass;
    private Object model;
    private RequestListener<T> requestListener;
    private TransitionOptions<?, ? super T> transitionOptions;

    RequestBuilder(Glide glide, Context context, Class<T> transcodeClass) {
        this.glide = glide;
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /** Only the last listener set is called. */
    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.requestListener = listener;
        return this;
    }

    public RequestBuilder<T> transition(TransitionOptions<?, ? super T> options) {
        this.transitionOptions = options;
        return this;
    }

    /** Loads into the view, replacing whatever request the view had before. */
    public Target<T> into(ImageView view) {
        // Only an explicit transformation applies here, while Glide also adds centerCrop or
        // fitCenter from the ImageView's scale type.
        int fade = dontAnimate || transitionOptions == null ? 0 : transitionOptions.getCrossFadeMillis();
        ImageViewTarget<T> target = new ImageViewTarget<>(view, fade);
        start(target, view);
        return target;
    }

    /** Loads the model only to warm the disk cache; nothing is shown. */
    public Target<T> preload() {
        Target<T> target = new Target<T>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(T resource) {
            }
        };
        start(target, null);
        return target;
    }

    /**
     * Starts nothing by itself: get() fetches (through the disk cache), decodes and transforms the
     * model at width x height on the calling thread and returns the result; later calls return it again.
     */
    public FutureTarget<T> submit(int width, int height) {
        // Nothing loads until get(), which runs on the caller's thread. Glide starts the load at
        // submit() and throws if get() is called on the main thread before the load completes.
        return new FutureTarget<T>() {
            private T result;
            private Exception failure;
            private boolean done;
            private boolean cancelled;

            @Override
            public synchronized boolean cancel(boolean mayInterruptIfRunning) {
                if (done) {
                    return false;
                }
                cancelled = true;
                done = true;
                return true;
            }

            @Override
            public synchronized boolean isCancelled() {
                return cancelled;
            }

            @Override
            public synchronized boolean isDone() {
                return done;
            }

            @Override
            public synchronized T get() throws ExecutionException {
                if (cancelled) {
                    throw new CancellationException();
                }
                if (!done) {
                    try {
                        result = loadNow(width, height);
                    } catch (Exception e) {
                        failure = e;
                    }
                    done = true;
                }
                if (failure != null) {
                    throw new ExecutionException(failure);
                }
                return result;
            }

            @Override
            public T get(long timeout, TimeUnit unit) throws ExecutionException {
                // The timeout is ignored here, while Glide throws TimeoutException once it passes.
                return get();
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(T resource) {
            }
        };
    }

    /** Loads the model synchronously: remote URLs through fetch(), local models through loadLocal(). */
    private T loadNow(int width, int height) throws Exception {
        String url = remoteUrl(model);
        if (url == null) {
            return loadLocal(width, height);
        }
        byte[] data = fetch(url, new DataSource[1]);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new GlideException("Failed to decode image data from " + url);
        }
        return finish(bitmap, width, height);
    }

    // ---------------------------------------------------------------------------------------------

    private void start(Target<T> target, ImageView view) {
        Object token = new Object();
        if (view != null) {
            glide.claim(view, token);
        }
        target.onLoadStarted(drawable(placeholderId));
        int width = overrideWidth;
        int height = overrideHeight;
        if (width == UNSET && view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        }
        // An unmeasured view loads at original size here, while Glide waits for layout to learn
        // the view's size before loading.
        if (width <= 0 && width != Target.SIZE_ORIGINAL) {
            width = Target.SIZE_ORIGINAL;
            height = Target.SIZE_ORIGINAL;
        }
        final int outWidth = width;
        final int outHeight = height;

        String url = remoteUrl(model);
        if (url != null) {
            glide.runInBackground(priority, () -> {
                try {
                    DataSource[] source = new DataSource[1];
                    byte[] data = fetch(url, source);
                    // The decode is at full size here, while Glide's Downsampler shrinks the
                    // decode toward the target size.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        throw new GlideException("Failed to decode image data from " + url);
                    }
                    T result = finish(bitmap, outWidth, outHeight);
                    glide.runOnMain(() -> deliverReady(target, view, token, result, source[0]));
                } catch (Exception e) {
                    glide.runOnMain(() -> deliverFailed(target, view, token, asGlideException(e)));
                }
            });
            return;
        }
        // Local models are decoded and delivered before into() returns, with no memory cache.
        // Glide loads on its own threads unless its memory cache already holds the result.
        try {
            T result = loadLocal(outWidth, outHeight);
            deliverReady(target, view, token, result, DataSource.LOCAL);
        } catch (Exception e) {
            deliverFailed(target, view, token, asGlideException(e));
        }
    }

    private void deliverReady(Target<T> target, ImageView view, Object token, T result, DataSource source) {
        if (view != null && !glide.owns(view, token)) {
            return; // a newer request took over this view
        }
        boolean handled = requestListener != null
                && requestListener.onResourceReady(result, model, target, source, true);
        if (!handled) {
            target.onResourceReady(result);
        }
    }

    private void deliverFailed(Target<T> target, ImageView view, Object token, GlideException e) {
        if (view != null && !glide.owns(view, token)) {
            return;
        }
        boolean handled = requestListener != null && requestListener.onLoadFailed(e, model, target, true);
        if (!handled) {
            target.onLoadFailed(drawable(errorId != 0 ? errorId : placeholderId));
        }
    }

    private static GlideException asGlideException(Exception e) {
        return e instanceof GlideException ? (GlideException) e : new GlideException(String.valueOf(e.getMessage()), e);
    }

    /** The http(s) URL for a remote model, or null for a local one. */
    private static String remoteUrl(Object model) {
        String s = model instanceof String || model instanceof Uri ? model.toString() : null;
        if (s != null && (s.startsWith("http://") || s.startsWith("https://"))) {
            return s;
        }
        return null;
    }

    private T loadLocal(int outWidth, int outHeight) throws Exception {
        Object m = model;
        if (m == null || (m instanceof String && ((String) m).isEmpty())) {
            throw new GlideException("Received null model");
        }
        if (m instanceof Integer) {
            Drawable d = context.getDrawable((Integer) m);
            if (d == null) {
                throw new GlideException("Resource not found: " + m);
            }
            return fromDrawable(d, outWidth, outHeight);
        }
        if (m instanceof Drawable) {
            return fromDrawable((Drawable) m, outWidth, outHeight);
        }
        if (m instanceof Bitmap) {
            return finish((Bitmap) m, outWidth, outHeight);
        }
        Bitmap bitmap;
        if (m instanceof File) {
            bitmap = BitmapFactory.decodeFile(((File) m).getAbsolutePath());
        } else if (m instanceof Uri || m instanceof String) {
            Uri uri = m instanceof Uri ? (Uri) m : Uri.parse((String) m);
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) {
                bitmap = BitmapFactory.decodeFile(scheme == null ? m.toString() : uri.getPath());
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                }
            }
        } else {
            throw new GlideException("Unsupported model type " + m.getClass().getName());
        }
        if (bitmap == null) {
            throw new GlideException("Failed to decode " + m);
        }
        return finish(bitmap, outWidth, outHeight);
    }

    /** A plain Drawable result is used as is; anything else goes through a bitmap. */
    @SuppressWarnings("unchecked")
    private T fromDrawable(Drawable d, int outWidth, int outHeight) {
        if (transcodeClass == Drawable.class && transformation == null) {
            return (T) d;
        }
        Bitmap bitmap;
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            bitmap = ((BitmapDrawable) d).getBitmap();
        } else {
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : Math.max(outWidth, 1);
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Math.max(outHeight, 1);
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, w, h);
            d.draw(canvas);
        }
        return finish(bitmap, outWidth, outHeight);
    }

    /** Applies the transformation and converts to the requested result type. */
    @SuppressWarnings("unchecked")
    private T finish(Bitmap bitmap, int outWidth, int outHeight) {
        if (transformation != null) {
            Resource<Bitmap> transformed = transformation.transform(context, new BitmapResource(bitmap), outWidth, outHeight);
            bitmap = transformed.get();
        }
        if (transcodeClass == Bitmap.class) {
            return (T) bitmap;
        }
        Resources res = context.getResources();
        // A GIF result is a single still frame here, while Glide decodes GIF data into an animated
        // GifDrawable.
        if (transcodeClass == GifDrawable.class) {
            return (T) new GifDrawable(res, bitmap);
        }
        return (T) new BitmapDrawable(res, bitmap);
    }

    private Drawable drawable(int resId) {
        if (resId == 0) {
            return null;
        }
        try {
            return context.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Reads the URL's bytes from the disk cache, or fetches them and stores them there. */
    private byte[] fetch(String url, DataSource[] source) throws Exception {
        // Cache files are never evicted here, while Glide's disk cache is LRU-bounded, 250 MB by
        // default.
        boolean cacheable = diskCacheStrategy.isDataCacheable();
        File cached = new File(glide.diskCacheDir(), md5(url));
        if (cacheable && cached.isFile()) {
            source[0] = DataSource.DATA_DISK_CACHE;
            return Files.readAllBytes(cached.toPath());
        }
        Request request = new Request.Builder().url(url).build();
        byte[] data;
        try (Response response = glide.httpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new GlideException("Failed to fetch " + url + ": HTTP " + response.code());
            }
            data = body.bytes();
        }
        if (cacheable) {
            File dir = cached.getParentFile();
            if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                File tmp = new File(dir, cached.getName() + ".tmp");
                try (FileOutputStream out = new FileOutputStream(tmp)) {
                    out.write(data);
                }
                if (!tmp.renameTo(cached)) {
                    tmp.delete();
                }
            }
        }
        source[0] = DataSource.REMOTE;
        return data;
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
