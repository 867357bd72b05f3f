/*
 * Immutable pair of an int maxSize and a boolean flag; DEFAULT holds 0 and false.
 */
package app.media3;

public final class DecodeFlags {
    public static final DecodeFlags DEFAULT = new DecodeFlags(0, false);
    public final boolean flagEnabled;
    public final int maxSize;

    public DecodeFlags(int maxSize, boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
        this.maxSize = maxSize;
    }
}
