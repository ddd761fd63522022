// Stand-in for com.github.bumptech.glide:glide (load.engine.DiskCacheStrategy): only the members this project calls.
package com.bumptech.glide.load.engine;

/**
 * Whether fetched network data is kept on disk. Here only the original (source) data is cached, so
 * every strategy except NONE writes and reads the data cache.
 */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy("ALL", true);
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy("NONE", false);
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy("DATA", true);
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy("AUTOMATIC", true);

    private final String name;
    private final boolean cachesData;

    private DiskCacheStrategy(String name, boolean cachesData) {
        this.name = name;
        this.cachesData = cachesData;
    }

    /** True when fetched source data should be written to and read from the disk cache. */
    public boolean isDataCacheable() {
        return cachesData;
    }

    @Override
    public String toString() {
        return name;
    }
}
