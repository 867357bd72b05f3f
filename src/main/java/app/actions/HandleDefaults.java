package app.actions;

import semantics.SemanticsPropertyKey;

public abstract class HandleDefaults {
    public static final float HandleRadius = 25;
    /**
     * Same value as HandleRadius, 25.
     */
    public static final float HandleSize = HandleRadius;

    public static final SemanticsPropertyKey SelectionHandleInfoKey = new SemanticsPropertyKey("SelectionHandleInfo");

    // Keeps x and moves y of a packed float pair up by one
    public static final long shiftYUp(long j) {
        // x sits in the high 32 bits and y in the low ones. For example, (10, 5) becomes (10, 4).
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (4294967295L & j)) - 1.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)))) << 32);
    }
}
