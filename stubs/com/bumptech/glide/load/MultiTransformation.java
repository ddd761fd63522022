// Stand-in for com.github.bumptech.glide:glide (load.MultiTransformation): only the members this project calls.
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Applies several transformations one after another, in the given order. */
public class MultiTransformation<T> implements Transformation<T> {
    private final List<Transformation<T>> transformations;

    public MultiTransformation(Collection<? extends Transformation<T>> transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = new ArrayList<>(transformations);
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> current = resource;
        for (Transformation<T> t : transformations) {
            Resource<T> next = t.transform(context, current, outWidth, outHeight);
            if (current != resource && current != next) {
                current.recycle();
            }
            current = next;
        }
        return current;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation<T> t : transformations) {
            t.updateDiskCacheKey(messageDigest);
        }
    }
}
