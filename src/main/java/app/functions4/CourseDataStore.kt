/*
 * Declares the course store in RxJava types. Single members answer once with a value or an error,
 * Flowable members return lists or flags that may emit again, and Completable members report only
 * whether a change finished or failed. Course reads and streams carry CourseDataModel, while the
 * download-file members take or return ItemSummaryEntity records, so course data and file
 * bookkeeping go through one interface.
 */
package app.functions4

import app.course3.CourseDataModel
import app.course3.ItemSummaryEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Instant

/**
 * The stored courses and their downloaded files, as the course repositories read and change them;
 * its implementation is app.cache2.CourseRepositoryImpl.
 */
interface CourseDataStore {
    /**
     * Every other member returns a reactive type, but this one does not, so a caller gets no
     * completion or error signal from it.
     */
    fun initialize()

    /**
     * A Single holds exactly one course or an error, and its type has no empty case, so an unknown
     * id can only come back as an error.
     */
    fun getCourseById(id: String): Single<CourseDataModel>

    fun getAllCourses(): Single<List<CourseDataModel>>

    fun getCoursesByIds(ids: List<String>): Single<List<CourseDataModel>>

    /**
     * Takes a page number and a page size, together with ids to leave out. The implementation
     * decides whether numbering starts at zero or one.
     */
    fun getCoursesPage(paginationPageNumber: Int, pageSize: Int, excludeIds: List<String>): Single<List<CourseDataModel>>

    fun getDailyCourses(): Single<List<CourseDataModel>>

    fun getRecentCourses(): Single<List<CourseDataModel>>

    fun getPredownloadCourses(): Single<List<CourseDataModel>>

    fun getCoursesInQueue(): Single<List<CourseDataModel>>

    fun findCourse(query: String?): Single<CourseDataModel>

    /**
     * Takes the ids to exclude as Long values in a mutable ArrayList, but answers with String ids.
     */
    fun selectCourseIdsNotIn(exceptCourses: ArrayList<Long>): Single<List<String>>

    /**
     * Returns a Single, so it answers once, whereas observeTodayCourses2 returns a Flowable.
     */
    fun observeTodayCourses(): Single<List<CourseDataModel>>

    fun observeCourses(): Flowable<List<CourseDataModel>>

    fun observeLatestDailies(): Flowable<List<CourseDataModel>>

    fun observeCoursesByIds(ids: List<String>): Flowable<List<CourseDataModel>>

    fun observeCoursesOrEmpty(ids: List<String>): Flowable<List<CourseDataModel>>

    fun observeCourseAvailability(id: String): Flowable<Boolean>

    fun observeHasAvailableCourses(): Flowable<Boolean>

    fun observeCourseByPack(packId: String, courseId: String): Flowable<List<CourseDataModel>>

    fun observePackCourses(packId: String): Flowable<List<CourseDataModel>>

    fun observeUpdatedCourses(): Flowable<List<CourseDataModel>>

    fun observeRecentCourses(): Flowable<List<CourseDataModel>>

    fun observeBookmarkedCourses(): Flowable<List<CourseDataModel>>

    fun observeCoursesInQueue(): Flowable<List<CourseDataModel>>

    fun observePredownloadCourses(): Flowable<List<CourseDataModel>>

    /**
     * This stream and the two after it are keyed by one id but emit lists, so an emission can hold
     * no course without any error.
     */
    fun observeCourseById(id: String): Flowable<List<CourseDataModel>>

    fun observeCourse(id: String): Flowable<List<CourseDataModel>>

    fun observeCourseDetails4(id: String): Flowable<List<CourseDataModel>>

    fun observeBackupCourses(): Flowable<List<CourseDataModel>>

    fun observeCompletedCourses(): Flowable<List<CourseDataModel>>

    fun observeStartedCourses(): Flowable<List<CourseDataModel>>

    fun observeTodayCourses2(): Flowable<List<CourseDataModel>>

    fun observeCourseList(courses: List<CourseDataModel>): Flowable<List<CourseDataModel>>

    fun refreshCourses(): Completable

    fun updateLastListenedAt(id: String, timeListenedAt: Long, lastTimeListenedAt: Instant): Completable

    fun updateListenedAt(id: String, lastTimeListenedAt: Instant): Completable

    fun markCourseComplete(id: String): Completable

    fun resetCoursesProgress(id: String): Completable

    fun markPackDownloaded(packId: String): Completable

    fun removeDailyCourses(): Completable

    /**
     * Answers with Any, so a caller gets completion but no typed result.
     */
    fun updateCourseFiles(courseId: String, packId: String): Single<Any>

    fun getDownloadedFiles(): Single<List<ItemSummaryEntity>>

    fun addDownloadFile(fileDataModel: ItemSummaryEntity): Completable

    fun addDownloadFiles(files: List<ItemSummaryEntity>): Completable

    fun updateDownloadFile(fileDataModel: ItemSummaryEntity): Completable

    fun updateDownloadFiles(fileDataModels: List<ItemSummaryEntity>): Completable

    fun updateFileStatus(fileUpdateModel: ItemSummaryEntity): Completable

    /**
     * Returns a Completable, which ends in completion or an error and emits no files.
     */
    fun observeCourseFilesById(courseId: String): Completable

    fun removeFilesByIds(ids: List<String>): Completable

    fun removeCourseFiles(id: String): Completable

    fun removeCategoryFiles(categoriesFileIds: ArrayList<String>): Completable

    fun removeDailyFiles(exceptDailies: List<CourseDataModel>): Completable

    fun clearPendingFiles(): Completable

    fun clearAllFiles(): Completable
}
