// Stand-in for com.github.bumptech.glide:glide (load.engine.GlideException): only the members this project calls.
package com.bumptech.glide.load.engine;

/** Why a load failed; passed to RequestListener.onLoadFailed. */
public final class GlideException extends Exception {
    public GlideException(String message) {
        super(message);
    }

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
