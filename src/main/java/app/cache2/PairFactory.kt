/*
 * A suspending helper that bundles two lists, unchanged, into a Pair.
 */
package app.cache2

object PairFactory {

    suspend operator fun invoke(left: List<*>, right: List<*>): Pair<List<*>, List<*>> {
        return Pair(left, right)
    }
}
