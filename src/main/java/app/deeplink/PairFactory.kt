/*
 * Pairs an Optional2 with a Boolean in argument order, as a reusable two-argument function.
 */
package app.deeplink

import app.util.optional.Optional2

internal object PairFactory :
    Function2<Optional2<*>, Boolean, Pair<Optional2<*>, Boolean>> {
    override fun invoke(p1: Optional2<*>, p2: Boolean): Pair<Optional2<*>, Boolean> = Pair(p1, p2)
}
