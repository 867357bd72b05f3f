/*
 * Declares a closable, flushable destination that takes bytes from a Buffer2.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void writeFrom(Buffer2 buffer2, long byteCount);
}
