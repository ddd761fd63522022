package app.image.listener;

/**
 * A request for loading a resource.
 */
public interface ImageRequest {

  /**
   * Returns true if this request is equivalent to the given request.
   *
   * @param other The other request to compare with.
   */
  boolean isEquivalentTo(ImageRequest other);

  /** Starts a load. */
  void begin();

  /** @return True if this Request has completed successfully. */
  boolean isComplete();

  /** @return True if this Request has been cleared. */
  boolean isCleared();

  /** Cancels any in progress loads. */
  void clear();

  /** @return True if this Request has failed. */
  boolean isFailed();

  /** @return True if this Request is running. */
  boolean isRunning();

  /** Pauses any current loads. */
  void pause();
}
