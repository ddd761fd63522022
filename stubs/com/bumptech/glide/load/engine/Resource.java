// Stand-in for com.github.bumptech.glide:glide (load.engine.Resource): only the members this project calls.
package com.bumptech.glide.load.engine;

/** Wraps a loaded object so transformations can hand it on or give it back. */
public interface Resource<Z> {
    Z get();

    void recycle();
}
