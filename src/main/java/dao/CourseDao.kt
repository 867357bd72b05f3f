package dao

import app.entity.CourseEntity
import app.entity.CourseMoreInfoEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * Data access for the `course` table, read through the CourseViewEntity view (each course with its
 * playback details, file and bookmark), and for the course files in the `file` table. It declares
 * what app.cache2.CourseRepositoryImpl calls through it; its implementation is [CourseDao_Impl].
 */
interface CourseDao {
    fun observeCourseWithProgressAndAvailabilityFlow(id: String): Flow<CourseViewEntity?>

    /** The backup daily courses, newest first. */
    fun observeCourseLinksFlow(): Flow<List<CourseViewEntity>>

    fun observeSnapshotFlow(): Flow<List<CourseViewEntity>>

    /** The daily courses, newest first. */
    fun observePlaybackDetailsFlow(): Flow<List<CourseViewEntity>>

    suspend fun observeSnapshotPage(courseIdsToExclude: List<String>, pageNumber: Int, limit: Int): List<CourseViewEntity>

    /** The daily courses dated [from] or later. */
    fun observeDailyCoursesFlow(from: Instant): Flow<List<CourseViewEntity>>

    /** The courses by last update, newest first. */
    fun observeCourseIdsFlow(): Flow<List<CourseViewEntity>>

    fun observeRecentCoursesFlow(): Flow<List<CourseViewEntity>>

    /** The bookmarked courses (the saved sessions), last bookmarked first. */
    fun observeBookmarkedCoursesFlow(): Flow<List<CourseViewEntity>>

    /** Smart-download courses whose file is visible. */
    fun observePredownloadCoursesFlow(): Flow<List<CourseViewEntity>>

    /** Courses whose visible file has not started downloading. */
    fun observeQueuedCoursesFlow(): Flow<List<CourseViewEntity>>

    fun observeAvailableCoursesFlow(): Flow<List<CourseViewEntity>>

    fun observeCompletedCoursesFlow(): Flow<List<CourseViewEntity>>

    fun observeCourseFilesFlow(id: String): Flow<List<CourseViewEntity>>

    fun observeStartedCoursesFlow(): Flow<List<CourseViewEntity>>

    fun observeFilesByCourseIdsFlow(ids: List<String>): Flow<List<FileEntity>>

    /** The first course whose title holds [query]; fails when none does. */
    suspend fun findCourse(query: String?): CourseViewEntity

    /** The ids of the courses not in [ids]. */
    suspend fun currentQueueInt(ids: List<Long>): List<String>

    /** Files with a local track. */
    suspend fun selectDownloadedFiles(): List<FileEntity>

    /** The ids of the courses in the pack. */
    suspend fun selectLinkedCourseById(packId: String): List<String>

    suspend fun insertProgressLinks(courseProgressLinks: List<CourseEntity>)

    /**
     * Stores the courses with their author, tag and clip rows (the courses' earlier author and tag
     * links go first) and their more-info rows, in one transaction.
     */
    suspend fun saveCourses(courses: List<CourseEntity>, moreInfo: List<CourseMoreInfoEntity>)

    suspend fun updateProgressMetaMetrics(id: String, lastPlayedPosition: Long, lastListenedAt: Instant)

    suspend fun updateLastListenedAt(id: String, lastListenedAt: Instant)

    suspend fun markCourseComplete(courseId: String)

    /** Sets the course back to unstarted: not finished, at its beginning. */
    suspend fun resetCourseProgress(courseId: String)

    /** Deletes the daily courses. */
    suspend fun clearAllProgressLinks()

    /** Makes the course's link to the pack its primary one. */
    suspend fun updateCourseFiles(courseId: String, packId: String)

    suspend fun addDownloadFiles(data: List<FileEntity>)

    suspend fun updateDownloadFiles(data: List<FileEntity>)

    suspend fun updateFileStatus(data: FileEntity)

    suspend fun removeFilesByUrlIds(urlIds: List<String>)

    suspend fun removeCourseFiles(courseId: String)

    suspend fun deleteFilesInPack(packId: List<String>)

    suspend fun clearFilesAndUnFetchedLinks()

    /** Deletes the daily courses' files but those of [urlIds]. */
    suspend fun clearFilesWithUrlIdsNotIn(urlIds: List<String>)

    /** Deletes the files without a local track. */
    suspend fun clearPendingFiles()

    /** Deletes the files without a local track of the pack's courses. */
    suspend fun removePendingLinkedCoursesByProductId(productId: String)
}
