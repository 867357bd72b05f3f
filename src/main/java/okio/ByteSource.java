/*
 * Declares a closable source that reads bytes into a Buffer2 and exposes a Timeout.
 */
package okio;

import java.io.Closeable;

public interface ByteSource extends Closeable {
    long read(Buffer2 buffer2, long byteCount);

    Timeout timeout();
}
