/*
 * Combines a list and an optional value, in that order, into a Kotlin Pair.
 */
package app.downloads

import app.util.optional.Optional2
import kotlin.Pair
import kotlin.jvm.functions.Function2

object PairFactory : Function2<List<*>, Optional2<*>, Pair<List<*>, Optional2<*>>> {
    override fun invoke(p1: List<*>, p2: Optional2<*>) = Pair(p1, p2)
}
