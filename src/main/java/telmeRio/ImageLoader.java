/*
 * Declares four ways to load an image from a Uri into an ImageView that differ only in the extra
 * image passed: a placeholder or an error image, given either as a Drawable or as a resource id.
 */
package telmeRio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

    /**
     * 显示图片
     * @param context 上下文
     * @param errorOrPlaceholderResId 资源id
     * @param placeholderDrawable 占位图片
     * @param target target
     * @param uri uri
     */
    void loadPlaceholderDrawable(Context context,
                                 int errorOrPlaceholderResId,
                                 Drawable placeholderDrawable,
                                 ImageView target,
                                 Uri uri);

    /**
     * Same as loadPlaceholderDrawable, but the placeholder is passed as a resource id instead of a
     * Drawable.
     */
    void loadPlaceholderRes(Context context,
                            int errorOrPlaceholderResId,
                            int placeholderDrawableResId,
                            ImageView target,
                            Uri uri);

    /**
     * Takes an error image as a Drawable where the first method takes a placeholder.
     */
    void loadErrorDrawable(Context context,
                           int errorOrPlaceholderResId,
                           Drawable errorDrawable,
                           ImageView target,
                           Uri uri);

    /**
     * Error-image variant that takes a resource id instead of a Drawable.
     */
    void loadErrorRes(Context context,
                      int errorOrPlaceholderResId,
                      int errorDrawableResId,
                      ImageView target,
                      Uri uri);


}
