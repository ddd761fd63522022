// Stand-in for com.github.bumptech.glide:glide (request.target.ImageViewTarget): only the members this project calls.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/** Shows placeholder, result and error drawable in an ImageView; optionally cross-fades in the result. */
public class ImageViewTarget<Z> implements Target<Z> {
    private final ImageView view;
    private final int crossFadeMillis;

    /** @param crossFadeMillis fade-in duration for the result, 0 for none */
    public ImageViewTarget(ImageView view, int crossFadeMillis) {
        this.view = view;
        this.crossFadeMillis = crossFadeMillis;
    }

    public ImageView getView() {
        return view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A null error drawable keeps the current image in this stub, whereas Glide's target
        // clears the view.
        if (errorDrawable != null) {
            view.setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(Z resource) {
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
            return;
        }
        Drawable drawable = (Drawable) resource;
        Drawable previous = view.getDrawable();
        if (crossFadeMillis > 0 && previous != null) {
            TransitionDrawable fade = new TransitionDrawable(new Drawable[]{previous, drawable});
            fade.setCrossFadeEnabled(true);
            view.setImageDrawable(fade);
            fade.startTransition(crossFadeMillis);
        } else {
            view.setImageDrawable(drawable);
        }
    }
}
