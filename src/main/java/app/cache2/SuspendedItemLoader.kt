package app.cache2

import androidx.room.util.performSuspending
import app.cache.query.AuthorDao2
import app.cache.query.KeyedQueryBlock
import app.entity.CourseDetailsEntity
import app.entity.CourseInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * Suspending body run for the item [id]; [kind] selects the work:
 *  - 0: query the item's rows and return their info.
 *  - 1: mark the item's courses as not played through the suspending call.
 *  - otherwise: mark the item's courses as not played.
 */
class SuspendedItemLoader(
    val flowListOperator: FlowListOperator,
    val id: String,
    val kind: Int
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any = when (kind) {
        0 -> {
            // Acquire database link
            val authorDao = flowListOperator.repository as AuthorDao2

            // The cast to AuthorDao2 throws if the repository is another type. Room runs the keyed
            // block in a transaction (second flag true).
            val rows = performSuspending(authorDao.database, true, false, KeyedQueryBlock(id, 5))
                as Iterable<CourseInfoEntity>
            // Each row yields its info in query order; an empty result gives an empty list.
            rows.map { it.info }
        }

        // Only the first emission of the details flow is used; a null or missing emission marks no
        // ids.
        1 -> {
            val courseDao = flowListOperator.repository

            // Obtain the data for the id list
            val ids = (courseDao.observeCourseDetailsFlow(listOf(id)).firstOrNull() as List<CourseDetailsEntity>?)
                .orEmpty()
                .map { it.id }

            (courseDao as AuthorDao2).markUnplayedSuspend(ids)
            // Returns Unit so every branch has a value of type Any.
            Unit
        }

        else -> {
            val courseDao = flowListOperator.repository

            // Obtain the data for the id list
            val ids = (courseDao.observeCourseDetailsFlow(listOf(id)).firstOrNull() as List<CourseDetailsEntity>?)
                .orEmpty()
                .map { it.id }

            // Same id lookup as branch 1, but calls the non-suspending mark on the repository
            // itself, with no AuthorDao2 cast.
            courseDao.markUnplayed(ids)
            Unit
        }
    }
}
