/*
 * Bundles an owner, a list and a case number so that one later suspend call can pass both owner
 * and list to one of many static DAO or repository routines.
 */
package app.cache.query

// Runs the suspending list operation on owner that caseId selects.
class ListSuspendFunction(
    private val owner: AuthorDao2,
    private val items: List<Any?>,
    private val caseId: Int
) {
    /**
     * Each call makes exactly one forward, and the items list is passed unchanged to the chosen
     * routine.
     */
    suspend operator fun invoke() {
        // caseId 17 and any value outside 0 to 16, negatives included, go to
        // CourseTagDao.removeCourseTagEntitiesImpl.
        when (caseId) {
            0 -> AuthorCourseDao.removeAuthorCourseEntitiesImpl(owner, items)
            1 -> ExperimentDataSource.replaceItems(owner, items)
            2 -> CourseSyncRepository2.saveItems(owner, items)
            3 -> CourseSyncRepository2.insertItems(owner, items)
            4 -> CourseSyncRepository.processPacks(owner, items)
            5 -> PlaylistRepository.persistSongsOf(owner, items)
            6 -> ProgramRepository.saveRelations(owner, items)
            7 -> ContentRepository.refreshContent(owner, items)
            8 -> AuthorDao2.saveAll(owner, items)
            9 -> AuthorDao2.replaceAll(owner, items)
            10 -> CourseSyncRepository2.upsertItems(owner, items)
            11 -> AuthorCourseDao.removeAuthorCourseEntitiesForCoursesImpl(owner, items)
            12 -> BookmarkDao.saveEntries(owner, items)
            13 -> ExperimentDataSource.replaceCollections(owner, items)
            14 -> CourseSyncRepository.dedupeAndSaveCourses(owner, items)
            15 -> PlaybackDetailsDao.refreshPlaybackDetails(owner, items)
            16 -> ProgramRepository.clearAndSave(owner, items)
            else -> CourseTagDao.removeCourseTagEntitiesImpl(owner, items)
        }
    }
}
