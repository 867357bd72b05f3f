/*
 * Passes three emitted lists, each cast to List, to the repository's buildPlaylists and returns
 * its result unchanged.
 */
package app.cache2

import app.function.Factory3

class PlaylistSessionCombiner(
    private val target: PlaylistRepository2,
    private val kind: Int,
) : Factory3 {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        return this.target.buildPlaylists(
            p1 as List<*>,
            p2 as List<*>,
            p3 as List<*>,
        ) as Any
    }
}
