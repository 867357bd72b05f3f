/*
 * Pairs an optional with a list unchanged, for use as a two-argument combiner.
 */
package app.cache2

import app.util.optional.Optional2

object PairFactory3 : (Optional2<*>, List<*>) -> Pair<Optional2<*>, List<*>> {
    override operator fun invoke(first: Optional2<*>, second: List<*>): Pair<Optional2<*>, List<*>> {
        return Pair(first, second)
    }
}
