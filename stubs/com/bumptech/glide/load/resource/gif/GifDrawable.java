// Stand-in for com.github.bumptech.glide:glide (load.resource.gif.GifDrawable): only the members this project calls.
package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A loaded GIF. This stand-in decodes only the first frame (what BitmapFactory yields for a GIF) and
 * shows it as a still image; the loop count is kept for callers that set or read it.
 */
public class GifDrawable extends BitmapDrawable {
    private int loopCount = -1; // -1 = loop forever

    public GifDrawable(Resources resources, Bitmap firstFrame) {
        super(resources, firstFrame);
    }

    public void setLoopCount(int loopCount) {
        // This stub accepts any value, whereas Glide's throws IllegalArgumentException for counts
        // below -1.
        this.loopCount = loopCount;
    }

    public int getLoopCount() {
        return loopCount;
    }
}
