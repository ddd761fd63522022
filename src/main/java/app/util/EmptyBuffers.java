package app.util;

import java.nio.ByteBuffer;

/**
 * Creates empty heap byte buffers
 */
public class EmptyBuffers {

  public static ByteBuffer emptyBuffer() {
    // Every call returns a new zero-capacity buffer, never a shared instance.
    return ByteBuffer.allocate(0);
  }

}
