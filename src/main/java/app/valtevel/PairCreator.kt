/*
 * Pairs an optional with a flag as a reusable two-argument function object.
 */
package app.valtevel

import app.util.optional.Optional

object PairCreator : Function2<Optional<*>, Boolean, Pair<Optional<*>, Boolean>> {
    override fun invoke(p1: Optional<*>, p2: Boolean): Pair<Optional<*>, Boolean> {
        return p1 to p2
    }
}
