/*
 * An immutable set of eight boolean layout flags, built one by one or from a mask form that always
 * leaves dirty false, with equality and hashing over all eight.
 */
package app.ui.layout2;

import app.image.HashUtils;

public final class ToggleFlags {
    /**
     * With 0xFF every mask bit is set, so all eight flags come out false.
     */
    public static final ToggleFlags DEFAULT = new ToggleFlags(false, false, 0xFF);
    public final boolean bottom;
    public final boolean clip;
    public final boolean dirty;
    public final boolean end;
    public final boolean fill;
    public final boolean start;
    public final boolean top;
    public final boolean wrap;

    public ToggleFlags(boolean top, boolean bottom, boolean start, boolean end, boolean fill, boolean wrap, boolean clip, boolean dirty) {
        super();
        this.top = top;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
        this.fill = fill;
        this.wrap = wrap;
        this.clip = clip;
        this.dirty = dirty;
    }

    // Each set bit in the mask turns the matching flag off; fill and clip otherwise take the given values.
    public ToggleFlags(boolean fill, boolean clip, int mask) {
        // Example: mask 0 with fill true and clip false gives top, bottom, start, end, wrap and
        // fill true, and clip and dirty false; bit 0x80 is never read.
        this((mask & 1) == 0, (mask & 2) == 0, (mask & 4) == 0, (mask & 8) == 0, (mask & 0x10) != 0 ? false : fill, (mask & 0x20) == 0, (mask & 0x40) != 0 ? false : clip, false);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other == null || this.getClass() != other.getClass()) {
            return false;
        }
        ToggleFlags flags = (ToggleFlags)other;
        if(this.top != flags.top) {
            return false;
        }
        if(this.bottom != flags.bottom) {
            return false;
        }
        if(this.start != flags.start) {
            return false;
        }
        if(this.end != flags.end) {
            return false;
        }
        if(this.fill != flags.fill) {
            return false;
        }
        if(this.wrap != flags.wrap) {
            return false;
        }
        if(this.clip != flags.clip) {
            return false;
        }
        return this.dirty == flags.dirty;
    }

    @Override
    public int hashCode() {
        // Starts from top's hash times 31, chains bottom, start, end, fill, wrap and clip through
        // HashUtils.mixBoolean with 31, then adds dirty's hash. It reads exactly the fields that
        // equals compares, so equal sets hash alike.
        return Boolean.hashCode(this.dirty) + HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(Boolean.hashCode(this.top) * 0x1F, 0x1F, this.bottom), 0x1F, this.start), 0x1F, this.end), 0x1F, this.fill), 0x1F, this.wrap), 0x1F, this.clip);
    }
}
