/*
 * Stateless singleton Function2 pairing two Optional2 values, first argument as first.
 */
package app.navigation4

import app.util.optional.Optional2
import kotlin.Pair

object PairConstructorRef : Function2<Optional2, Optional2, Pair<Optional2, Optional2>> {
    override fun invoke(p0: Optional2, p1: Optional2): Pair<Optional2, Optional2> = Pair(p0, p1)
}
