/*
 * Declares a buffered byte sink that is also a NIO WritableByteChannel. Most writes return a
 * BufferedSink so that calls can be chained, while writeAll returns a long.
 */
package okio;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends ByteSink, WritableByteChannel {
    Buffer2 buffer();

    @Override
    void flush();

    BufferedSink write(byte[] bArr);

    BufferedSink writeByte(int i);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeInt(int i);

    long writeAll(ByteSource byteSource);

    BufferedSink writeRange(byte[] bArr, int i);

    BufferedSink writeShort(int i);

    BufferedSink writeStringRange(int i, String str, int i2);

    BufferedSink writeUtf8(String str);
}
