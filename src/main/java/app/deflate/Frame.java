/*
 * Immutable holder pairing a byte payload with a count and a timestamp; note that the constructor
 * takes timestamp before data.
 */
package app.deflate;

import bytes.ByteString;

public final class Frame {
    public final int count;
    public final ByteString data;
    public final long timestamp;

    public Frame(int count, long timestamp, ByteString data) {
        this.count = count;
        this.data = data;
        this.timestamp = timestamp;
    }
}
