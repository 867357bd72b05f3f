/*
 * Holds Punycode helpers: the ACE prefix as UTF-8 bytes, bias adaptation, and the mapping from
 * digit values to ASCII characters.
 */
package net.ralnera;

import app.notification.internal.ByteStrings;

import s20.ByteString;

public abstract class Punycode {
    public static final ByteString ACE_PREFIX;

    static {
        ByteString byteString = ByteString.d;
        ACE_PREFIX = ByteStrings.encodeUtf8("xn--");
    }

    // Bias adaptation step of the Punycode algorithm.
    public static int adaptBias(int i, int i2, boolean z) {
        int i3 = i / (z ? 700 : 2);
        int i4 = i3 + (i3 / i2);
        int i5 = 0;
        // Example: i of 1000, i2 of 2 and z false give 500 + 250 = 750, then one loop pass yields
        // 21 and 36, and 756 / 59 = 12 gives 48.
        while (i4 > 455) {
            i4 /= 35;
            i5 += 36;
        }
        return ((i4 * 36) / (i4 + 38)) + i5;
    }

    public static int digitToChar(int i) {
        // Digits 0 to 25 become 'a' to 'z', 26 to 35 become '0' to '9', and larger values throw.
        if (i < 26) {
            return i + 97;
        }
        if (i < 36) {
            return i + 22;
        }
        throw new IllegalStateException(("unexpected digit: " + i).toString());
    }
}
