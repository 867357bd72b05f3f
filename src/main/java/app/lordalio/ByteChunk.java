/*
 * Holds a byte array together with an int offset, both fixed when the chunk is built.
 */
package app.lordalio;

public final class ByteChunk {
    public final byte[] data;
    public final int offset;

    public ByteChunk(byte[] bArr, int i) {
        this.data = bArr;
        this.offset = i;
    }
}
