package app.ui2

/**
 * Reads values from a captured list state; [caseId] 0 returns a pair,
 * the others a single index value.
 */
class PairSupplier(
    val owner: i0.z_2,
    val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            // Case 0 reads both values at once so they are returned together as one pair.
            val v = owner.h()
            val idx = owner.e.c.f()
            Pair(v, idx)
        }
        // Cases 1, 2 and the rest all return the same value.
        1 -> owner.e.b.f()
        2 -> owner.e.b.f()
        else -> owner.e.b.f()
    }
}
