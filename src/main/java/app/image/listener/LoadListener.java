package app.image.listener;

import target.Target;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * A callback interface that can be used to determine when a load has finished.
 *
 * @param <R> The type of resource that might be loaded by the load.
 */
public interface LoadListener<R> {

  /**
   * Called when a load fails.
   *
   * @param e The exception containing information about the failure.
   * @param model The model we were trying to load when the load failed.
   * @param target The target that we failed to load the resource into.
   * @param isFirstResource True if this is the first resource to attempt to load.
   * @return true if the listener has handled the failure.
   */
  boolean onLoadFailed(
      @Nullable GlideException e,
      @Nullable Object model,
      @NonNull Target<R> target,
      boolean isFirstResource);

  /**
   * Called when a load succeeds.
   *
   * @param resource The resource being loaded.
   * @param model The model the resource was loaded for.
   * @param target The target we are loading the resource into.
   * @param dataSource The dataSource we loaded the resource from.
   * @param isFirstResource True if this is the first resource to load.
   * @return true if the listener has handled the result.
   */
  boolean onResourceReady(
      @NonNull R resource,
      @NonNull Object model,
      Target<R> target,
      @NonNull DataSource dataSource,
      boolean isFirstResource);
}
