package app.widget.tab

import app.course.details.PlayerMode
import app.util.optional.Optional2

/** Combines the collection, its sorting option and the player mode into one value. */
object TripleFactory : (Optional2<*>, Optional2<*>, PlayerMode) -> Triple<Optional2<*>, Optional2<*>, PlayerMode> {
    /**
     * Keeps the three values in order, so consumers read collection, sorting option and player
     * mode as first, second and third.
     */
    override fun invoke(collectionOpt: Optional2<*>, sortingOpt: Optional2<*>, playerMode: PlayerMode) =
        Triple(collectionOpt, sortingOpt, playerMode)
}
