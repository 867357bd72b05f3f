/*
 * Pairs a Boolean with an Optional2 in argument order, the mirror of PairFactory.
 */
package app.deeplink

import app.util.optional.Optional2

internal object SwappedPairFactory :
    Function2<Boolean, Optional2<*>, Pair<Boolean, Optional2<*>>> {
    override fun invoke(p1: Boolean, p2: Optional2<*>): Pair<Boolean, Optional2<*>> = Pair(p1, p2)
}
