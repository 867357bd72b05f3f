/*
 * Declares a buffered byte source that is also a NIO ReadableByteChannel. Readers pull typed
 * numbers, strings and byte strings, search for bytes, pick among options with select and peek
 * ahead, and the underlying Buffer2 is exposed through buffer(). Several reads declare
 * EOFException for input that ends before the requested bytes arrive.
 */
package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends ByteSource, ReadableByteChannel {
    Buffer2 buffer();

    byte readByte();

    byte[] readByteArray() throws EOFException;

    void readFully(byte[] bArr) throws EOFException;

    int readInt();

    int readIntLe();

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    short readShortLe() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    void readFullyInto(Buffer2 buffer2, long byteCount) throws EOFException;

    void require(long byteCount);

    String readUtf8Line() throws EOFException;

    ByteString readByteString(long byteCount);

    long indexOf(ByteString bytes);

    long indexOfByte(byte b, long fromIndex, long toIndex);

    long indexOfElement(ByteString targetBytes);

    InputStream inputStream();

    long readAll(BufferedSink sink);

    int select(ByteStringList options);

    boolean rangeEquals(long offset, ByteString bytes);

    boolean request(long byteCount);

    void skip(long byteCount);

    PeekedSource peek();
}
