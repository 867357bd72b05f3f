/*
 * A function object that pairs two Optionals of any type, unchanged, into a Pair.
 */
package app.share

import app.util.optional.Optional
import kotlin.Pair

object PairConstructor : (Optional<*>, Optional<*>) -> Pair<Optional<*>, Optional<*>> {
    override fun invoke(ot1: Optional<*>, ot2: Optional<*>): Pair<Optional<*>, Optional<*>> {
        return Pair(ot1, ot2)
    }
}
