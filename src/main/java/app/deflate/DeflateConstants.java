/*
 * Holds one shared ByteString constant, decoded from hex once when the class loads.
 */
package app.deflate;

import app.notification.internal.ByteStrings;

import bytes.ByteString;

public abstract class DeflateConstants {
    public static final ByteString SYNC_FLUSH_TRAILER = ByteStrings.decodeHex("000000ffff");
}
