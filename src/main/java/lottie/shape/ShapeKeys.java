/*
 * Fixed list of six JSON key names, wrapped once in a MultiTypeHolder through quoteStrings.
 */
package lottie.shape;

import webbridge.MultiTypeHolder;

public abstract class ShapeKeys {
    public static final MultiTypeHolder KEYS = MultiTypeHolder.quoteStrings(
            "nm",
            "c",
            "o",
            "fillEnabled",
            "r",
            "hd"
    );
}
