/*
 * Extends ByteSource with buffer access, peek, single-byte reads, skip and request; readByte and
 * skip declare EOFException.
 */
package app.io;

import java.io.EOFException;

public interface BufferedSource extends ByteSource {
    SortRenderer getBuffer();

    boolean isExhausted();

    ContentProgressDomainMapper peek();

    byte readByte() throws EOFException;

    boolean request(long j);

    void skip(long j) throws EOFException;
}
