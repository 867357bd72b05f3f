/*
 * Builds the byte table of the standard Base64 alphabet once at class load, so that index n holds
 * the character that encodes the 6-bit value n.
 */
package okio;

import app.notification.internal.ByteStrings;

public abstract class Base642 {

    public static final byte[] BASE64;

    static {
        ByteString defaultValue = ByteString.DEFAULT;
        BASE64 = ByteStrings.utf8ByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // the URL-safe alphabet is built but not kept
        ByteStrings.utf8ByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
