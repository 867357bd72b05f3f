/*
 * Declares the course queries as abstract members, in RxJava (Flowable, Completable), Flow,
 * suspending and blocking forms, and builds the multi-step writes on top of them.
 * saveCoursesWithRelations and its blocking twin are the core write: the others clear or drop
 * stored courses, call it, and then add rows of their own. The custom-name sync first updates
 * playback details and bookmarks, then loads stored courses through BatchFetcher to decide which
 * names survive. Each step is a separate call, so it is the caller that must keep the suspending
 * and blocking paths from interleaving.
 */
package app.cache.query

import app.batch.BatchFetcher
import app.entity.CourseEntity
import app.entity.CourseRecord
import app.entity.CustomNameEntity
import app.entity.MomentEntity
import app.sort.CourseSortOrder
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Course queries, plus the multi-table writes that keep a course's related rows in step.
 * Every write comes in a suspending form and a blocking ("Synchronously") form.
 */
abstract class CourseSyncRepository2 : CourseHelper(), BookmarkDao, QueryOperations, ContentSource, PlaybackSource,
    AuthorCourseDao, FileEntityStore, PlaybackRepository, CustomNameDao, CourseTagDao {

    /** Stores the courses, then the rows derived from each of them. */
    open suspend fun saveCoursesWithRelations(courses: List<CourseEntity>) {
        // Courses go in first, and only then are the derived rows touched; with this order every
        // later step sees the new course rows.
        insertCourses(courses)
        deleteCourseLifecycleOverridesByIds(courses.map { it.id })
        // Author ids are flattened across all courses without removing duplicates, e.g. authors
        // [a, b] and [b] pass [a, b, b]; tags on the next line are handled the same way.
        deleteCourseAuthorLinksByAuthorIds(courses.flatMap { it.authors })
        deleteCourseTagLinksByTagIds(courses.flatMap { it.tags })
        // The partial courses nested in every course are flattened into one list and handed on in
        // a single call.
        loadCoursesSuspend(courses.flatMap { it.partialCourses })
    }

    /**
     * Each pair holds a course and a moment, and the two sides are split into separate lists.
     */
    open suspend fun saveCourseLinks(links: List<Pair<CourseEntity, MomentEntity>>) {
        // The course cache is cleared before anything is written, so nothing cached from earlier
        // survives into the save.
        clearCourseCache()
        saveCoursesWithRelations(links.map { it.first })
        // Moments are inserted only after their courses are saved; a course that appears in
        // several pairs is passed to the save once per pair.
        insertMoments(links.map { it.second })
    }

    open suspend fun resetCourseLinks(courses: List<CourseEntity>) {
        // Every stored course is removed before the new list is saved, so after this call only the
        // given courses remain.
        dropAllCourses()
        saveCoursesWithRelations(courses)
    }

    /** Custom names are only kept for courses that are already stored. */
    open suspend fun syncPlaybackBookmarkAndCustomNames(
        playbackDetails: List<PlaybackDetailEntity>,
        bookmarkEntities: List<BookmarkEntity>,
        customNameEntities: List<CustomNameEntity>
    ) {
        reconcilePlaybackDetails(playbackDetails)
        reconcileBookmarks(bookmarkEntities)
        // Stored courses are looked up by the ids of the custom names, in batches, through the
        // suspending query.
        val courses = BatchFetcher.fetchInBatchesSuspending(
            customNameEntities.map { it.id },
            ::getCoursesByIdSynchronouslyFlow
        )
        // A name is kept only if a stored course has the same id; for example, names for x and y
        // where only x is stored update only x. An empty name list leads to an empty update.
        updateCustomNamesSuspend(
            customNameEntities.filter { entity ->
                courses.any { course -> course.id == entity.id }
            }
        )
    }

    /**
     * The id list and the Rx query are handed to BatchFetcher, which supplies the combined stream.
     */
    fun getCourseEntitiesBatched(ids: List<String>): Flowable<List<CourseRecord>> =
        BatchFetcher.batchedFlowable(::getCourseEntities, ids)

    fun getCourseEntitiesFlowBatched(ids: List<String>): Flow<List<CourseRecord>> =
        BatchFetcher.batchedFlow(::getCourseEntitiesFlow, ids)

    /**
     * Follows the same steps in the same order as saveCoursesWithRelations, but through the
     * blocking calls, and it takes an ArrayList for the insert.
     */
    open fun saveCoursesWithRelationsSynchronously(courses: ArrayList<CourseEntity>) {
        insertCoursesSynchronously(courses)
        deleteCourseLifecycleOverridesByIdsSynchronously(courses.map { it.id })
        deleteCourseAuthorLinksByAuthorIdsSynchronously(courses.flatMap { it.authors })
        deleteCourseTagLinksByTagIdsSynchronously(courses.flatMap { it.tags })
        loadCoursesSynchronously(courses.flatMap { it.partialCourses })
    }

    open fun syncPlaybackBookmarkAndCustomNamesSynchronously(
        playbackDetails: List<PlaybackDetailEntity>,
        bookmarkEntities: List<BookmarkEntity>,
        customNameEntities: List<CustomNameEntity>
    ) {
        reconcilePlaybackDetailsSynchronously(playbackDetails)
        reconcileBookmarksSynchronously(bookmarkEntities)
        // Follows the suspending version step by step, and the batched lookup runs on the blocking
        // query.
        val courses = BatchFetcher.fetchInBatches(
            customNameEntities.map { it.id },
            ::getCoursesByIdSynchronously
        )
        updateCustomNamesSynchronously(
            customNameEntities.filter { entity ->
                courses.any { course -> course.id == entity.id }
            }
        )
    }

    /**
     * The result is null when no course has the given id.
     */
    abstract suspend fun findCourseById(id: String): CourseRecord?

    abstract fun getCoursesByIdSynchronously(ids: List<String>): List<CourseRecord>

    abstract suspend fun getCoursesByIdSynchronouslyFlow(ids: List<String>): List<CourseRecord>

    abstract fun getCourseEntities(ids: List<String>): Flowable<List<CourseRecord>>

    abstract fun getCourseEntitiesFlow(ids: List<String>): Flow<List<CourseRecord>>

    abstract fun getAllCourses(): Flowable<List<CourseRecord>>

    abstract fun getAllCoursesFlow(): Flow<List<CourseRecord>>

    abstract fun getAllCoursesSorted(order: CourseSortOrder): Flowable<List<CourseRecord>>

    abstract fun getAllCoursesSortedFlow(order: CourseSortOrder): Flow<List<CourseRecord>>

    abstract fun getBookmarkedCourses(): Flowable<List<CourseRecord>>

    abstract fun getBookmarkedCoursesFlow(): Flow<List<CourseRecord>>

    abstract fun getCoursesInProgress(): Flowable<List<CourseRecord>>

    abstract fun getCoursesInProgressFlow(): Flow<List<CourseRecord>>

    abstract fun getCompletedCourses(): Flowable<List<CourseRecord>>

    abstract fun getCompletedCoursesFlow(): Flow<List<CourseRecord>>

    abstract fun getRecentCourses(): Flowable<List<CourseRecord>>

    abstract fun getRecentCoursesFlow(): Flow<List<CourseRecord>>

    abstract fun getAllCoursesSynchronously(): List<CourseRecord>

    abstract suspend fun getAllCourseIds(): List<String>

    abstract fun getDownloadedCourses(): Flowable<List<CourseRecord>>

    abstract fun getDownloadedCoursesFlow(): Flow<List<CourseRecord>>

    abstract fun updateCourses(courses: ArrayList<CourseEntity>): Completable

    abstract suspend fun updateCoursesSuspend(courses: ArrayList<CourseEntity>)

    abstract fun getCoursesWithCustomNames(): Flowable<List<CourseRecord>>

    abstract fun getCoursesWithCustomNamesFlow(): Flow<List<CourseRecord>>

    abstract fun getBookmarkedCoursesSynchronously(): List<CourseRecord>

    abstract suspend fun getBookmarkedCourseIds(): List<String>

    abstract fun getCoursesWithPlayback(): Flowable<List<CourseRecord>>

    abstract fun getCoursesWithPlaybackFlow(): Flow<List<CourseRecord>>

    /**
     * Changes the courses listed in ids, using the from and to values.
     */
    abstract fun updateCourseRange(from: Int, to: Int, ids: List<String>): Completable

    abstract suspend fun updateCourseRangeSuspend(from: Int, to: Int, ids: List<String>)

    abstract fun insertCoursesSynchronously(courses: ArrayList<CourseEntity>)

    abstract suspend fun insertCourses(courses: List<CourseEntity>)

    abstract suspend fun saveCoursesWithRelationsTransaction(courses: List<CourseEntity>)

    abstract suspend fun dropAllCourses()

    abstract fun renameCourse(id: String, name: String): Completable

    abstract fun dropAllCoursesSynchronously()

    abstract suspend fun renameCourseSuspend(id: String, name: String)

    abstract suspend fun deleteOrphanedCourses()

    abstract fun dropAllCoursesCompletable(): Completable

    abstract suspend fun getCourseCount(): Int

    abstract suspend fun syncPlaybackBookmarkAndCustomNamesTransaction(
        playbackDetails: List<PlaybackDetailEntity>,
        bookmarkEntities: List<BookmarkEntity>,
        customNameEntities: List<CustomNameEntity>
    )

    abstract fun getCourseById(id: String): Flowable<List<CourseRecord>>

    abstract fun getCourseByIdFlow(id: String): Flow<List<CourseRecord>>

    abstract fun getCoursesByAuthorIds(authorIds: List<String>): Flowable<List<CourseRecord>>

    abstract fun getCoursesByAuthorIdsFlow(authorIds: List<String>): Flow<List<CourseRecord>>

    abstract fun getCoursesByAuthorId(authorId: String): Flowable<List<CourseRecord>>

    abstract fun getCoursesByAuthorIdFlow(authorId: String): Flow<List<CourseRecord>>

    abstract fun getCoursesByAuthorIdSynchronously(authorId: String): List<CourseRecord>
}
