package app.deflate;

import java.io.Closeable;
import java.util.zip.Deflater;

import bytes.Buffer2;
import bytes.Sink;
import compress.DeflaterSink;

/**
 * Holds a buffer for deflate data. Mode 1 only creates the buffer, any other
 * mode also attaches a raw deflater that writes into it.
 */
public final class CompressingWriter implements Closeable {
    /**
     * Selects the close path: 1 creates only the buffer, 0 closes the sink by casting it to
     * DeflaterSink, and any other value closes through Sink.
     */
    public final int mode;
    public final boolean noWrap;
    public final Buffer2 buffer;
    public Object deflater;
    public Closeable sink;

    public CompressingWriter(int mode, boolean noWrap) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.noWrap = noWrap;
                buffer = new Buffer2();
                return;
            default:
                {
                    this.noWrap = noWrap;
                    Buffer2 buffer2 = buffer = new Buffer2();
                    // Raw deflate (nowrap = true) at the default level, so no zlib header or
                    // checksum is written into the buffer.
                    Deflater deflater = new Deflater(-1, true);
                    this.deflater = deflater;
                    // The sink writes compressed output into the same buffer exposed as the buffer
                    // field.
                    sink = new DeflaterSink(buffer2, deflater);
                    return;
                }
        }
    }

    @Override
    public final void close() {
        switch (mode) {
            case 0:
                ((DeflaterSink) sink).close();
                return;
            default:
                {
                    // the sink may not have been created yet
                    Sink openSink = (Sink) sink;
                    // In mode 1 the constructor never sets a sink, so it stays null here.
                    if (openSink != null) {
                        openSink.close();
                    }
                    // Clearing both fields makes a second close skip the sink instead of closing
                    // it again.
                    sink = null;
                    deflater = null;
                    return;
                }
        }
    }
}
