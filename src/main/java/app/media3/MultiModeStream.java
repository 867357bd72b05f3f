/*
 * Presents either a wrapped InputStream or a ByteBuffer as an InputStream, choosing its behavior
 * by mode on every call. In modes 0 and 1, which behave the same, reads and skips are delegated
 * and position is only the value available() reports, dropped to 0 once any read returns -1. In
 * mode 2, reads, skips, mark and reset all act on the buffer's own position, and position instead
 * stores the mark, which is -1 until mark is called.
 */
package app.media3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

// modes 0 and 1 wrap an InputStream, mode 2 reads from a ByteBuffer
public final class MultiModeStream extends InputStream {
    public final int mode;
    public final Object source;
    /**
     * Carries two meanings: an available() estimate in the stream modes and a saved buffer
     * position in mode 2.
     */
    public int position;

    public MultiModeStream(InputStream inputStream, int i) {
        super();
        this.mode = i;
        this.source = inputStream;
        // reported by available() until the stream is exhausted
        this.position = 1073741824;
    }

    @Override
    public final int available() {
        switch (this.mode) {
            case 0:
                // Gives 1073741824 until a read returns -1, then 0.
                return this.position;
            case 1:
                return this.position;
            default:
                // For example, a buffer with limit 10 and position 4 reports 6.
                return ((ByteBuffer) this.source).remaining();
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((InputStream) this.source).close();
                break;
            case 1:
                ((InputStream) this.source).close();
                break;
            default:
                // InputStream.close does nothing, so mode 2 leaves the buffer and its position
                // untouched.
                super.close();
                break;
        }
    }

    @Override
    public void mark(int i) {
        switch (this.mode) {
            case 2:
                synchronized (this) {
                    // Locked on this so mark and reset see a consistent saved position; the read
                    // limit is ignored, so the mark never expires.
                    this.position = ((ByteBuffer) this.source).position();
                }
                break;
            default:
                // The stream modes do not forward mark, reset or markSupported to the wrapped
                // stream, so they get InputStream's defaults: no mark support, and reset throws.
                super.mark(i);
                break;
        }
    }

    @Override
    public boolean markSupported() {
        switch (this.mode) {
            case 2:
                return true;
            default:
                return super.markSupported();
        }
    }

    @Override
    public int read(byte[] bArr) throws IOException {
        switch (this.mode) {
            case 0:
                int read = ((InputStream) this.source).read(bArr);
                if (read == -1) {
                    this.position = 0;
                }
                return read;
            case 1:
                int read2 = ((InputStream) this.source).read(bArr);
                if (read2 == -1) {
                    this.position = 0;
                }
                return read2;
            default:
                // InputStream.read(byte[]) calls read(bArr, 0, length), which lands in the buffer
                // branch below.
                return super.read(bArr);
        }
    }

    @Override
    public void reset() throws IOException {
        switch (this.mode) {
            case 2:
                synchronized (this) {
                    int i = this.position;
                    // A value of -1 means mark was never called on this stream.
                    if (i == -1) {
                        throw new IOException("Cannot reset to unset mark position");
                    }
                    ((Buffer) ((ByteBuffer) this.source)).position(i);
                }
                break;
            default:
                super.reset();
                break;
        }
    }

    public MultiModeStream(ByteBuffer byteBuffer) {
        super();
        this.mode = 2;
        this.position = -1;
        this.source = byteBuffer;
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                int read = ((InputStream) this.source).read();
                if (read == -1) {
                    this.position = 0;
                }
                return read;
            case 1:
                int read2 = ((InputStream) this.source).read();
                if (read2 == -1) {
                    this.position = 0;
                }
                return read2;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                // Masking with 255 maps a signed byte into 0..255, so a stored 0xFF byte comes
                // back as 255 and is not mistaken for the -1 end marker.
                return !byteBuffer.hasRemaining() ? -1 : byteBuffer.get() & 255;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0:
                int read = ((InputStream) this.source).read(bArr, i, i2);
                if (read == -1) {
                    this.position = 0;
                }
                return read;
            case 1:
                int read2 = ((InputStream) this.source).read(bArr, i, i2);
                if (read2 == -1) {
                    this.position = 0;
                }
                return read2;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                // An empty buffer reports -1 even when zero bytes were asked for.
                if (!byteBuffer.hasRemaining()) {
                    return -1;
                }
                // Copies no more than remains: asking for 8 bytes with 3 left copies 3 and returns
                // 3.
                int min = Math.min(i2, byteBuffer.remaining());
                byteBuffer.get(bArr, i, min);
                return min;
        }
    }

    @Override
    public final long skip(long j) throws IOException {
        switch (this.mode) {
            case 0:
                // Delegated skips leave position alone, so available() keeps its estimate.
                return ((InputStream) this.source).skip(j);
            case 1:
                return ((InputStream) this.source).skip(j);
            default:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (!byteBuffer.hasRemaining()) {
                    return -1L;
                }
                // Clamps the skip: asking for 100 with 20 remaining moves the position by 20, and
                // the sum fits in an int because it cannot pass the limit.
                long min = Math.min(j, byteBuffer.remaining());
                ((Buffer) byteBuffer).position((int) (byteBuffer.position() + min));
                return min;
        }
    }
}
