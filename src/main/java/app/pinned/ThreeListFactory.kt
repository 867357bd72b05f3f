/*
 * Combiner for combineLatest that packs three lists, unchanged, into one Triple.
 */
package app.pinned

import kotlin.Triple

object ThreeListFactory : (List<*>, List<*>, List<*>) -> Triple<List<*>, List<*>, List<*>> {
    override fun invoke(p0: List<*>, p1: List<*>, p2: List<*>): Triple<List<*>, List<*>, List<*>> =
        Triple(p0, p1, p2)
}
