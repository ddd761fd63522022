// Stand-in for com.github.bumptech.glide:glide (request.FutureTarget): only the members this project calls.
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

/** A load whose result is waited for with get() (off the main thread). */
public interface FutureTarget<R> extends Future<R>, Target<R> {
}
