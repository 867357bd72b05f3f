/*
 * Stateless function object that pairs a pinned item with a Boolean flag.
 */
package app.navigation4

import pinned.PinnedItem

object PairConstructor : Function2<PinnedItem, Boolean, Pair<PinnedItem, Boolean>> {
    override fun invoke(p1: PinnedItem, p2: Boolean): Pair<PinnedItem, Boolean> {
        return p1 to p2
    }

}
