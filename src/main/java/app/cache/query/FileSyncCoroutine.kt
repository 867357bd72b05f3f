/*
 * Runs one of several suspend routines chosen by kind, casting the two owner fields to whatever
 * type that kind needs, so a mismatched owner fails with ClassCastException only when invoked. The
 * batch kinds reuse this class with kind 0 as their per-batch callback.
 */
package app.cache.query

import app.batch.BatchFetcher
import app.cache2.CourseRepositoryImpl
import app.cache2.PartialCourseRepository
import app.carousel3.CarouselContent
import app.pager.ContentPager
import app.pager.PagerState
import app.paging.PageLoader
import app.store.MutableState3

// Kind 0 fetches one page for the given rows, kinds 1 and 2 fetch the stored rows in batches,
// any other kind scrolls the pager when the selected index differs.
class FileSyncCoroutine(
    private val kind: Int,
    private val fromIndex: Int,
    private val countValue: Int,
    private val ownerA: Any?,
    private val ownerB: Any?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(argument: Any?): Any? = when (kind) {
        0 -> (ownerA as CourseSyncRepository2).fetchPagedCourses(fromIndex, countValue, argument as List<*>)
        1 -> {
            val repository = ownerA as CourseRepositoryImpl
            val dao = repository.courseDao
            // The nested kind-0 instance, built around the course DAO, is the callback given to
            // the batcher, so fromIndex and countValue carry through to fetchPagedCourses.
            val result = BatchFetcher.mapBatches(
                ownerB as List<*>,
                true,
                FileSyncCoroutine(0, fromIndex, countValue, dao, null)
            )
            result
        }
        2 -> {
            val partialRepository = ownerA as PartialCourseRepository
            val dao = partialRepository.partialCourseDao
            val mapped = BatchFetcher.mapBatches(
                ownerB as List<*>,
                true,
                PageLoader(dao, fromIndex, countValue)
            )
            // Only this kind post-processes the batched result, mapping it through the
            // repository's mapper before returning.
            partialRepository.entityWithPlaybackMapper.map(mapped as List<*>)
        }
        else -> {
            val stateProvider = ownerB as MutableState3<Int>
            val center = CarouselContent.initialIndex
            val index = stateProvider.value
            if (fromIndex != index) {
                val pagerState = ownerA as PagerState
                // The target page is countValue plus fromIndex, so 100 and 3 scroll to page 103.
                ContentPager.scrollToPage(pagerState, countValue + fromIndex)
            }
            Unit
        }
    }
}
