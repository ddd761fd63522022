// Stand-in for com.github.bumptech.glide:glide (load.DataSource): only the members this project calls.
package com.bumptech.glide.load;

/** Where a loaded resource came from. */
public enum DataSource {
    /** Decoded from something on the device: a resource id, file, content uri, bitmap or drawable. */
    LOCAL,
    /** Fetched over the network. */
    REMOTE,
    /** Read back from the on-disk cache of fetched network data. */
    DATA_DISK_CACHE
}
