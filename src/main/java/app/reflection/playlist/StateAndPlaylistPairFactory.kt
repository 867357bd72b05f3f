/*
 * Pairs an optional state with a reflection list, state first; the reverse of
 * PlaylistAndStatePairFactory.
 */
package app.reflection.playlist

import app.reflection2.ReflectionListResult
import app.util.optional.Optional2

object StateAndPlaylistPairFactory {
    operator fun invoke(state: Optional2<*>, reflections: ReflectionListResult): Pair<Optional2<*>, ReflectionListResult> {
        return Pair(state, reflections)
    }
}
