/*
 * Packs a dao and an untyped list into a suspending no-argument action, so the chosen bulk
 * operation runs later.
 */
package app.cache.query

// Runs one of several list-based DAO operations, selected by mode.
class PartialCourseFetch(
    val dao: AnchorSuspendState,
    val list: List<*>,
    val mode: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Any mode outside 0 to 3, such as -1 or 9, runs updateAll.
        when (mode) {
            0 -> EpisodeRemoteSource.upsertAll(dao, list)
            1 -> AnchorSuspendState.insertAll(dao, list)
            2 -> AnchorSuspendState.replaceAll(dao, list)
            3 -> ImagePosition.syncAll(dao, list)
            else -> QueryContext.updateAll(dao, list)
        }
    }
}
