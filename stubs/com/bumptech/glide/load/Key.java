// Stand-in for com.github.bumptech.glide:glide (load.Key): only the members this project calls.
package com.bumptech.glide.load;

import java.security.MessageDigest;

/** Something that contributes to a cache key. */
public interface Key {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
