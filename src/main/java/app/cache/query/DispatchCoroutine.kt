/*
 * Wraps one of several DAO routines as a parameterless suspend function, choosing the routine by
 * kind and passing it the held DAO and entity list unchanged.
 */
package app.cache.query

class DispatchCoroutine(
    private val dao: AuthorDao2,
    private val entities: ArrayList<Any>,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Kinds 0 through 7 each pick a fixed routine; any other value, including negatives, falls
        // through to the custom-name update.
        when (kind) {
            0 -> FileEntityStore.reconcileFileEntities(dao, entities)
            1 -> PlaybackDetailsDao.insertMissingPlaybackDetails(dao, entities)
            2 -> AuthorCourseDao.removeAuthorCourseEntitiesForCoursesFlowImpl(dao, entities)
            3 -> AuthorCourseDao.deleteAuthorCourseEntitiesImpl(dao, entities)
            4 -> CourseRepository.loadCoursesSuspend(dao, entities)
            5 -> CourseTagDao.syncCourseTags(dao, entities)
            6 -> AuthorDao2.refreshAuthors(dao, entities)
            7 -> PlaybackRepository.syncPlaylistsAndHistory(dao, entities)
            else -> CustomNameDao.updateCustomNamesImpl(dao, entities)
        }
    }
}
