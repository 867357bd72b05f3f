/*
 * Builds a Uuid from two halves, reusing the shared NIL instance when both are zero.
 */
package random

public object UuidCompanion {
    public fun fromLongs(mostSignificantBits: Long, leastSignificantBits: Long): Uuid =
        if (mostSignificantBits == 0L && leastSignificantBits == 0L) Uuid.NIL
        else Uuid(mostSignificantBits, leastSignificantBits)
}
