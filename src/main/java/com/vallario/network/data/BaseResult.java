package com.vallario.network.data;

import androidx.annotation.Nullable;

/**
 * The untyped part of a server answer (see BaseResponseBean). Declared in Java so Kotlin callers
 * can read the getters as properties: data.code, data.message, data.isSucceed, data.timestamp.
 */
public abstract class BaseResult {

    /** True when the server reports the request as done. */
    public abstract boolean isSucceed();

    /** The server's result code. */
    public abstract int getCode();

    /** The server's message, if any. */
    @Nullable
    public abstract String getMessage();

    /** Server time of the answer in milliseconds, 0 when unknown. */
    public abstract long getTimestamp();
}
