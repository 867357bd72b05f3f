/*
 * Pairs two Optional2 values in argument order; DispatchAdapter's switch 0 calls it.
 */
package app.sleep

import app.util.optional.Optional2

object PairFactory : Function2<Optional2<*>, Optional2<*>, Pair<Optional2<*>, Optional2<*>>> {
    override fun invoke(p0: Optional2<*>, p1: Optional2<*>): Pair<Optional2<*>, Optional2<*>> {
        val pair = Pair(p0, p1)
        return pair
    }
}
