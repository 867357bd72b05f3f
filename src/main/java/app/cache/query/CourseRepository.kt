/*
 * Defines a course repository in which concrete subclasses supply the DAO reads, observers and
 * writes, while the shared code here adds id chunking, batching, id syncing and joining of partial
 * courses with full course views. Large id lists are split into chunks or handed to BatchFetcher
 * together with one of the abstract lookups. Writes go through saveCourses or loadCourses first,
 * and only then sync the affected partialCourseIds. mergeCourseEntities pairs partial courses that
 * carry stats with course views fetched separately.
 */
package app.cache.query

import app.batch.BatchFetcher
import app.entity.CourseViewEntity
import app.entity.PartialCourseEntity
import app.entity.PartialCourseWithCourseEntity
import app.entity.PartialCourseWithStatsEntity
import combined.BatchedFlow
import flow.Flow
import live.LiveQuery
import stream.Flowable

abstract class CourseRepository : QueryContext {

    companion object {
        suspend fun getPartialCoursesWithCourseEntitiesListFlow(
            partialCourseLocalDataSource: CourseRepository,
            list: List<String>
        ): Any? {
            // The reference is bound to this repository instance, so the batching helper calls its
            // course-view lookup; the id list and the true flag are passed through unchanged.
            val getCoursesForPartialCourseFlow =
                partialCourseLocalDataSource::getCourseForPartialCourseFlow

            return BatchFetcher.mapBatches(list, true, getCoursesForPartialCourseFlow)
        }

        suspend fun loadCourses(
            partialCourseLocalDataSource: CourseRepository,
            list: List<PartialCourseEntity>
        ) {
            // Entities are loaded first and their partialCourseIds synced afterwards, so the sync
            // runs only if loading returns without throwing.
            partialCourseLocalDataSource.loadCourses(list)

            partialCourseLocalDataSource.syncIdsSuspend(list.map { it.partialCourseId })
        }

        fun mergeCourseEntities(
            list: List<PartialCourseWithStatsEntity>, list2: List<CourseViewEntity>
        ): List<PartialCourseWithCourseEntity> {
            // Course views are indexed by id; if two share an id, associateBy keeps the later one.
            val map = list2.associateBy { it.id }

            // Works as an inner join on partialCourseEntity.contentId: entries with no matching
            // view are dropped, and output keeps the order of list, e.g. contentIds [a, b, c] with
            // views [c, a] give results for a, then c.
            return list.mapNotNull { partialCourseWithStatsEntity: PartialCourseWithStatsEntity ->
                map[partialCourseWithStatsEntity.partialCourseEntity.contentId]?.let { course: CourseViewEntity ->
                    PartialCourseWithCourseEntity(
                        partialCourseWithStatsEntity.partialCourseEntity,
                        course,
                        partialCourseWithStatsEntity.isFinished,
                        partialCourseWithStatsEntity.playbackPositionInMillis,
                        partialCourseWithStatsEntity.lastTimeListenedAt,
                        partialCourseWithStatsEntity.isBookmarked,
                        partialCourseWithStatsEntity.bookmarkedAt
                    )
                }
            }
        }
    }

    fun getPartialCourses(ids: List<String>): List<PartialCourseEntity> {
        val fn = ::getPartialCoursesByIdsEntities
        // Empty input returns before the abstract lookup is ever called; otherwise chunk results
        // are appended in order, e.g. 1500 ids make calls of 700, 700 and 100.
        if (ids.isEmpty()) return emptyList()
        val out = mutableListOf<PartialCourseEntity>()
        // Fetch in chunks of 700 ids
        ids.chunked(700).forEach { chunk ->
            out += fn(chunk)
        }
        return out
    }

    fun observePartialCourses(ids: List<String>): Flowable<List<PartialCourseEntity>> =
        BatchFetcher.fetchFlow({ observeCourses(it) }, ids)

    fun observePartialCoursesList(ids: List<String>): BatchedFlow<List<PartialCourseEntity>> =
        BatchFetcher.fetchAsFlow({ getCourses(it) }, ids)

    /**
     * Saves first, then syncs the saved partialCourseIds; an override that skips the super call
     * also skips the sync.
     */
    open fun saveCoursesWithIds(entities: List<PartialCourseEntity>) {
        saveCourses(entities)
        syncIds(entities.map { it.partialCourseId })
    }

    open suspend fun loadCoursesWithIds(list: List<PartialCourseEntity>) {
        loadCourses(this, list)
    }

    abstract fun observeCourseById(id: String): Flowable<PartialCourseEntity?>
    abstract fun getCourseById(id: String): Flow<PartialCourseEntity?>

    abstract fun observeCoursesByIds(ids: List<String>): LiveQuery<List<PartialCourseEntity>>

    abstract suspend fun getCourseForPartialCourseFlow(ids: List<String>): List<CourseViewEntity>

    abstract fun observeCourse(id: String): Flowable<PartialCourseEntity?>
    abstract fun getCourse(id: String): Flow<PartialCourseEntity?>

    abstract fun observeCourses(ids: List<String>): Flowable<List<PartialCourseEntity>>
    abstract fun getCourses(ids: List<String>): Flow<List<PartialCourseEntity>>

    abstract fun getPartialCoursesByIdsEntities(ids: List<String>): List<PartialCourseEntity>

    abstract suspend fun fetchCoursesEntities(ids: List<String>): List<PartialCourseEntity>

    abstract fun observePagedCourses(
        limit: Int,
        startAt: Int,
        ids: List<String>
    ): LiveQuery<List<PartialCourseEntity>>

    abstract suspend fun fetchPagedCourses(
        limit: Int,
        startAt: Int,
        ids: List<String>
    ): List<PartialCourseEntity>

    abstract fun saveCourses(list: List<PartialCourseEntity>)
    abstract suspend fun loadCourses(list: List<PartialCourseEntity>): List<PartialCourseEntity>
}
