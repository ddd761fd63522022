// Stand-in for com.github.bumptech.glide:glide (load.Transformation): only the members this project calls.
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/** Turns a decoded resource into another one of the same type (crop, round, blur...). */
public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
