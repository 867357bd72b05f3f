/*
 * Immutable pair of a text width and a container width. Equality, hashing and the string form are
 * all based on both fields.
 */
package app.richtext;


public final class TextLayoutInfo {
    public final int textWidth;
    public final int containerWidth;

    public TextLayoutInfo(int textWidth, int containerWidth) {
        this.textWidth = textWidth;
        this.containerWidth = containerWidth;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextLayoutInfo)) {
            return false;
        }
        TextLayoutInfo textLayoutInfo = (TextLayoutInfo)object;
        // textWidth is compared first. A mismatch returns false without checking containerWidth.
        if (!(this.textWidth == textLayoutInfo.textWidth)) {
            return false;
        }
        return this.containerWidth == textLayoutInfo.containerWidth;
    }

    @Override
    public final int hashCode() {
        int n = Integer.hashCode(this.textWidth);
        // Integer.hashCode returns the value itself, so widths 2 and 3 hash to 2 * 31 + 3 = 65.
        return n * 31 + Integer.hashCode(this.containerWidth);
    }

    @Override
    public final String toString() {
        return "TextLayoutInfo(textWidth=" + this.textWidth + ", containerWidth=" + this.containerWidth + ")";
    }
}
