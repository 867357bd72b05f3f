/*
 * Pairs two Optional2 values in argument order, usable wherever a two-argument function is
 * expected.
 */
package app.subscription.data

import app.util.optional.Optional2

object PairFactory : Function2<Optional2, Optional2, Pair<Optional2, Optional2>> {
    override fun invoke(p0: Optional2, p1: Optional2): Pair<Optional2, Optional2> {
        return Pair(p0, p1)
    }
}
