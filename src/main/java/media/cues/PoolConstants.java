/*
 * Holds one shared byte array pool, created once when the interface is initialized.
 */
package media.cues;

import app.storage.DefaultByteArrayPool;

public interface PoolConstants {
  static final DefaultByteArrayPool BYTE_POOL = new DefaultByteArrayPool(4);
}
