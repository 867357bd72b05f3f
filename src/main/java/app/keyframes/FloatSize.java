/*
 * Mutable pair of width and height whose text form is width, then x, then height, for example
 * 2.0x3.5.
 */
package app.keyframes;

public final class FloatSize {
    public float height;
    public float width;

    public FloatSize(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
