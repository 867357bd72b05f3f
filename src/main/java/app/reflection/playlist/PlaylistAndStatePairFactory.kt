/*
 * Pairs a loaded reflection list with an optional state, list first; StateAndPlaylistPairFactory
 * gives the reversed order.
 */
package app.reflection.playlist

import app.reflection2.ReflectionListResult
import app.util.optional.Optional2

object PlaylistAndStatePairFactory {
    operator fun invoke(
        reflections: ReflectionListResult,
        state: Optional2<*>
    ): Pair<ReflectionListResult, Optional2<*>> {
        return Pair(reflections, state)
    }
}
