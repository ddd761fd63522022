// Stand-in for com.github.bumptech.glide:glide (request.RequestOptions): only the members this project calls.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;

/** A reusable bundle of load options, applied to a request with RequestBuilder.apply. */
public class RequestOptions extends BaseRequestOptions<RequestOptions> {

    public static RequestOptions placeholderOf(int resourceId) {
        return new RequestOptions().placeholder(resourceId);
    }

    public static RequestOptions priorityOf(Priority priority) {
        return new RequestOptions().priority(priority);
    }

    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new RequestOptions().transform(transformation);
    }
}
