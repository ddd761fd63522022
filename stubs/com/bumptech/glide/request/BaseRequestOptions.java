// Stand-in for com.github.bumptech.glide:glide (request.BaseRequestOptions): only the members this project calls.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Options shared by RequestOptions and RequestBuilder; every setter returns the same object. */
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    /** Marks a size that was not overridden. */
    public static final int UNSET = -1;

    protected int placeholderId;
    protected int errorId;
    protected int overrideWidth = UNSET;
    protected int overrideHeight = UNSET;
    protected DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    protected boolean skipMemoryCache;
    protected Priority priority = Priority.NORMAL;
    protected Transformation<Bitmap> transformation;
    protected boolean dontAnimate;

    // Flags telling apply() which values were set explicitly.
    private boolean hasPlaceholder, hasError, hasOverride, hasDiskCacheStrategy, hasSkipMemoryCache,
            hasPriority, hasTransformation, hasDontAnimate;

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        hasPlaceholder = true;
        return self();
    }

    public T error(int resourceId) {
        errorId = resourceId;
        hasError = true;
        return self();
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        hasOverride = true;
        return self();
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        hasDiskCacheStrategy = true;
        return self();
    }

    public T skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        hasSkipMemoryCache = true;
        return self();
    }

    public T priority(Priority priority) {
        this.priority = priority;
        hasPriority = true;
        return self();
    }

    /** Replaces any earlier transformation. */
    public T transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        hasTransformation = true;
        return self();
    }

    /** No cross-fade or other animation when the result is shown. */
    public T dontAnimate() {
        // In Glide this only stops GIF animation; cross-fades are turned off through transition
        // options instead.
        dontAnimate = true;
        hasDontAnimate = true;
        return self();
    }

    /** Copies every value that was set on {@code o} onto this object. */
    public T apply(BaseRequestOptions<?> o) {
        if (o.hasPlaceholder) placeholder(o.placeholderId);
        if (o.hasError) error(o.errorId);
        if (o.hasOverride) override(o.overrideWidth, o.overrideHeight);
        if (o.hasDiskCacheStrategy) diskCacheStrategy(o.diskCacheStrategy);
        if (o.hasSkipMemoryCache) skipMemoryCache(o.skipMemoryCache);
        if (o.hasPriority) priority(o.priority);
        if (o.hasTransformation) transform(o.transformation);
        if (o.hasDontAnimate) dontAnimate();
        return self();
    }

    @SuppressWarnings("unchecked")
    protected final T self() {
        return (T) this;
    }
}
