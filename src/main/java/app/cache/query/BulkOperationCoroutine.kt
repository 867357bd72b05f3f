/*
 * Runs one of eight store operations on the held items when invoked, choosing it by branch; each
 * operation receives the same store and items.
 */
package app.cache.query

class BulkOperationCoroutine(
    val store: CacheHelper,
    val items: ArrayList<Any?>,
    val branch: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Branch 7 and any value outside 0 to 6 all run updateCustomNamesImpl, so an out-of-range
        // branch is not rejected.
        when (branch) {
            0 -> FileEntityStore.reconcileFileEntities(store, items)
            1 -> PlaybackDetailsDao.insertMissingPlaybackDetails(store, items)
            2 -> AuthorCourseDao.removeAuthorCourseEntitiesForCoursesFlowImpl(store, items)
            3 -> CourseRepository.loadCoursesSuspend(store, items)
            4 -> CourseTagDao.saveTags(store, items)
            5 -> CacheHelper.saveItems(store, items)
            6 -> PlaybackRepository.syncPlaylistsAndHistory(store, items)
            else -> CustomNameDao.updateCustomNamesImpl(store, items)
        }
    }
}
