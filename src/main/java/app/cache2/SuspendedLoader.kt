/*
 * Runs one of five course-data operations in a coroutine, chosen by kind. Branches with no result
 * return Unit, so every branch yields Any.
 */
package app.cache2

import app.flowops.TransformedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * Suspending body run against the course data of [source]; [kind] selects the work.
 */
class SuspendedLoader(
    val kind: Int,
    val source: CourseRepositoryImpl
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any = when (kind) {
        0 -> source.courseDao.loadCourseSummary().let { source.viewEntityMapper.mapToModels(it) }

        // Only the first emission is taken, and a flow that completes without one gives an empty
        // list.
        1 -> (TransformedFlow(6, source.courseCacheWatcher()).firstOrNull() as List<*>?).orEmpty()

        2 -> {
            source.courseDao.awaitResult()
            Unit
        }

        3 -> with(source.courseDao) {
            markUnplayed(loadCourseSnapshot())
            Unit
        }

        else -> {
            source.courseDao.fetchCourseUpdates()
            Unit
        }
    }
}
