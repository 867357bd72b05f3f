/*
 * Three JSON key names, wrapped once in a shared MultiTypeHolder.
 */
package lottie.shape;

import webbridge.MultiTypeHolder;

public abstract class ShapePropertyKeys {
    public static final MultiTypeHolder KEYS = MultiTypeHolder.quoteStrings("nm", "hd", "it");
}
