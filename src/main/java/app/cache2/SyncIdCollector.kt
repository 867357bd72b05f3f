/*
 * Function object whose mode picks one of three steps in offline course syncing. Mode 0 gathers
 * course ids to keep, passes them to the file DAO and returns them. Mode 1 returns the given
 * optional as a stream, or falls back to merging authors with courses when it is empty. Mode 2
 * looks up courseId in a summary map and builds a merged course stream from the DAO when it is
 * missing.
 */
package app.cache2

import app.entity.CourseViewEntity
import app.lambda.SummaryMerger
import app.rx.Flowable
import app.rx.MappedFlowable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util.optional.Empty
import app.util.optional.Optional2

class SyncIdCollector(
    val repository: CourseOfflineRepository,
    val courseId: String?,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Convenience constructor that always selects mode 2.
     */
    constructor(courseId: String, repository: CourseOfflineRepository) : this(repository, courseId, 2)

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                // Collects the welcome id, the given id, the viewed courses and the downloaded dailies.
                val allDailies = input as List<CourseViewEntity>
                // A LinkedHashSet keeps insertion order and drops repeats, so if the welcome id
                // equals courseId it appears once, first.
                val ids = LinkedHashSet<String>()
                val courseDao = repository.courseDao
                courseDao.getFirstWelcomeId()?.let { ids.add(it) }
                courseId?.let { ids.add(it) }
                ids.addAll(courseDao.getCourseViewList().map { it.id })
                // Only dailies with a download time that were not smart-downloaded are added; a
                // null downloadedAt excludes the entry.
                ids.addAll(allDailies.filter { it.downloadedAt != null && !it.isSmartDownloaded }.map { it.id })
                // The same ids sent to deleteFiles become the result, in set order.
                repository.fileDao.deleteFiles(ids.toList())
                ids.toList()
            }
            1 -> {
                val result = input as Optional2<*>
                if (result is Empty) {
                    // courseId may be null here and is passed on as-is.
                    repository.mergeAuthorsWithCourses2(courseId)
                } else {
                    Flowable.just(result)
                }
            }
            else -> {
                val summaryMap = input as Map<*, *>
                // containsKey decides, so a key present with a null value still takes this branch
                // instead of the DAO lookup.
                if (summaryMap.containsKey(courseId)) {
                    Flowable.just(summaryMap[courseId])
                } else {
                    // Course row is observed and mapped on Schedulers.io() before merging with the
                    // existing summary map.
                    val course = MappedFlowable(
                        repository.courseDao.observeCourseById(courseId),
                        SummaryMapper(1),
                        0
                    ).subscribeOn(Schedulers.io())
                    MappedFlowable(course, SummaryMerger(repository, courseId, summaryMap, 27), 0)
                }
            }
        }
    }
}
