/*
 * Wraps a single suspending save call so that it can be run later by invoking the object. The kind
 * value picks which save function receives the stored goal and playlists.
 */
package app.cache.query

/** Runs one of the save steps of [goal] on [playlists]; [kind] selects the step. */
class SuspendDispatchLambda(
    private val goal: AnchorSuspendState,
    private val playlists: ArrayList<PlaybackPlaylistEntity>,
    private val kind: Int
) {
    suspend operator fun invoke() {
        // Values 0 to 6 each select one step, and any other value, negative ones included, falls
        // through to the custom-name save.
        when (kind) {
            0 -> FileEntityStore.saveFileEntities(goal, playlists)
            1 -> EntityDao.saveEntities(goal, playlists)
            2 -> AuthorCourseDao.saveAuthorCourses(goal, playlists)
            3 -> CourseHelper.saveCourseData(goal, playlists)
            4 -> CourseTagDao.saveCourseTags(goal, playlists)
            5 -> AnchorSuspendState.syncWatchAndPlaylists(goal, playlists)
            6 -> PlaybackRepository.savePlaybackItems(goal, playlists)
            else -> CustomNameDao.saveCustomNames(goal, playlists)
        }
    }
}
