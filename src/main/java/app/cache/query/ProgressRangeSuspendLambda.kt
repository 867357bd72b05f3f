/*
 * A suspend function object that calls PlaybackRepository.restorePlaybackWindow with the items and
 * the start and end indexes, picking the overload by mode.
 */
package app.cache.query

class ProgressRangeSuspendLambda(val owner: PlaybackRepository, val items: ArrayList<Any?>, val startIndex: Int, val endIndex: Int, val mode: Int) : suspend () -> Unit {

    // mode tells which repository type the owner is.
    override suspend fun invoke() {
        // Any mode other than 0, 1 or 2 casts to CacheHelper, and an owner of a different type
        // throws ClassCastException.
        when (mode) {
            0 -> PlaybackRepository.restorePlaybackWindow(owner as AnchorSuspendState, items, startIndex, endIndex)

            1 -> PlaybackRepository.restorePlaybackWindow(owner as AuthorDao2, items, startIndex, endIndex)

            2 -> PlaybackRepository.restorePlaybackWindow(owner as ImageWidgetAdapter, items, startIndex, endIndex)

            else -> PlaybackRepository.restorePlaybackWindow(owner as CacheHelper, items, startIndex, endIndex)
        }
    }
}
