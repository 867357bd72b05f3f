/*
 * Immutable closed float interval with value equality, in which every empty interval counts as the
 * same value.
 */
package app.ranges;

public final class FloatRange {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FloatRange)) {
            return false;
        }
        // Two empty ranges are equal regardless of their bounds.
        if (!(this.start <= this.endInclusive) && !(((FloatRange) other).start <= ((FloatRange) other).endInclusive)) {
            return true;
        }
        FloatRange floatRange = (FloatRange) other;
        return this.start == floatRange.start && this.endInclusive == floatRange.endInclusive;
    }

    @Override
    public final int hashCode() {
        // Empty ranges all hash to -1, matching equals; a NaN bound also fails start <=
        // endInclusive and so counts as empty.
        if (!(this.start <= this.endInclusive)) {
            return -1;
        }
        // Example: 1f..2f hashes to Float.hashCode(1f) * 31 + Float.hashCode(2f) and prints as
        // 1.0..2.0.
        return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }

    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /**
     * Unboxes both arguments, so a null Float throws NullPointerException.
     */
    public static boolean lessThanOrEqual(Float f, Float f2) {
        return f.floatValue() <= f2.floatValue();
    }
}
