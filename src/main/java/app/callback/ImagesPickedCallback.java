/*
 * Delivers picked images as two lists declared non-null: content URIs and path strings.
 */
package app.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public interface ImagesPickedCallback {
    void onImagesPicked(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
