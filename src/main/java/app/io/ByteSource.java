/*
 * Defines a closeable source whose read takes a SortRenderer and a long count.
 */
package app.io;

public interface ByteSource extends AutoCloseable {
    long read(SortRenderer sortRenderer, long j);
}
