/*
 * Turns each upstream value into a stream of emissions, with variant choosing how. Variants 0
 * through 4 treat the value as a course list, and any other variant treats it as an optional
 * course. The optional branch swaps in the daily course entity when the course's date is not the
 * current timestamp. It feeds that flow back through a new instance with variant 6, which lands in
 * the same branch.
 */
package app.cache2

import app.course3.CourseDataModel
import app.zenmetro.AuthorsForCoursesKey
import app.util.optional.Optional2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class ContentSyncLambda(private val variant: Int, private val repo: CourseRepositoryImpl) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (variant) {
            0 -> {
                val items = value as List<CourseDataModel?>

                // collect suspends here until the observed key's flow ends, passing each value to
                // CourseListCollector together with the list.
                repo.dbCache.observeKey(AuthorsForCoursesKey)
                    .collect(CourseListCollector(collector, repo, items, 1))
            }

            1, 2, 3, 4 -> {
                val items = value as List<CourseDataModel?>

                collector.emitAll(CourseRepositoryImpl.createPagedSource(repo, items))
            }

            else -> {
                val item = value as Optional2<CourseDataModel.Data?>

                val course = item.orNull()
                // Example: a course whose date equals currentDateTimestamp() is emitted once,
                // unchanged, as is an empty item or one without a date.
                collector.emitAll(
                    if (course == null || course.date == null) {
                        flowOf(item)
                    } else {
                        if (course.date != CourseRepositoryImpl.currentDateTimestamp()) {
                            // ensureDailyKey runs first, so dailyCacheKey() is read after it;
                            // transformLatest cancels the nested transform whenever a newer daily
                            // value arrives.
                            repo.ensureDailyKey()
                            repo.dbCache.getEntityOrDefault(
                                CourseRepositoryImpl.dailyCacheKey(),
                                repo.loadDailyCourses()
                            ).transformLatest(ContentSyncLambda(6, repo)).distinctUntilChanged()
                        } else {
                            flowOf(item)
                        }
                    }
                )
            }
        }
    }
}
