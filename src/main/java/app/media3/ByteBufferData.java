/*
 * Wraps one ByteBuffer as an f_2 value, stored in a final field.
 */
package app.media3;

import java.nio.ByteBuffer;

public final class ByteBufferData extends com.bumptech.glide.f_2 {
    public final ByteBuffer buffer;

    public ByteBufferData(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
