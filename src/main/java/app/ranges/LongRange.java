/*
 * Closed long range built on LongProgression with value equality, in which all empty ranges, such
 * as the shared EMPTY 1..0, compare equal.
 */
package app.ranges;

import org.jetbrains.annotations.NotNull;

public final class LongRange extends LongProgression {
    @NotNull
    public static final LongRangeCompanion Companion2 = new LongRangeCompanion(null);

    public static final LongRange EMPTY = new LongRange(1L, 0L);

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LongRange)) {
            return false;
        }
        // Two empty ranges are equal regardless of their bounds.
        if (this.first > this.last && ((LongRange) other).first > ((LongRange) other).last) {
            return true;
        }
        LongRange longRange = (LongRange) other;
        return this.first == longRange.first && this.last == longRange.last;
    }

    @Override
    public final int hashCode() {
        // Empty ranges hash to -1, consistent with equals treating all of them as one value.
        if (this.first > this.last) {
            return -1;
        }
        // Each bound is folded by xoring its high and low 32 bits, then combined as first * 31 +
        // last and truncated to int; for example, 2..5 hashes to 2 * 31 + 5 = 67.
        return (int) (((this.last >>> 32) ^ this.last) + (((this.first ^ (this.first >>> 32)) * 31)));
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    public LongRange(long start, long endInclusive) {
        // The end bound passes through LongProgression, which stores last as it computes it.
        super(start, endInclusive);
    }
}
