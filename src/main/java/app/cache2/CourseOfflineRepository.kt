/*
 * Serves courses and their files from the local database. Course feeds map the DAO's Flow rows to
 * CourseDataModel and join them with the latest author map before emitting. The Single getters
 * take the first emission of the matching feed, so they share its filtering and author merge.
 * Writes wrap the DAO's suspend calls in rxCompletable or rxSingle, which run only on
 * subscription. No state is kept between calls; new data arrives through the DAO feeds.
 */
package app.cache2

import app.course3.CourseDataModel
import app.course3.ItemSummaryEntity
import app.entity.CourseEntity
import app.entity.CourseMoreInfoEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.functions4.CourseDataStore
import app.mapping5.DataMapper
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.MeditationStore
import dao.CourseDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.todayIn

/**
 * The course store outside the IO experiment's bucket (di8 DefinitionFactory2 16): the courses are the
 * course DAO's rows, each merged with its authors from the Rx store's author map (AuthorsForCoursesKey,
 * which the authors' store registers), and their files are the file table's rows.
 */
class CourseOfflineRepository(
    val courseDao: CourseDao,
    val dbCache: MeditationStore,
    val entityMapper: DataMapper<CourseDataModel, CourseEntity>,
    private val viewEntityMapper: DataMapper<CourseDataModel, CourseViewEntity>,
    val fileEntityMapper: DataMapper<ItemSummaryEntity, FileEntity>,
) : CourseDataStore {

    /**
     * Each course of [courses] with the authors the author map holds for its id; a course missing from
     * the map keeps its own. Nothing is emitted until the author map is registered.
     */
    @Suppress("UNCHECKED_CAST")
    fun mergeAuthorsWithCourses(courses: Flowable<List<CourseDataModel>>): Flowable<List<CourseDataModel>> =
        Flowable.combineLatest(
            courses,
            dbCache.observeKey(AuthorsForCoursesKey.INSTANCE) as Flowable<Map<String, List<Any?>>>
        ) { list, authors -> list.map { course -> course.copy(authors = authors[course.id] ?: course.authors) } }
            .distinctUntilChanged()

    /**
     * The DAO course feeds below all pass through here: each emitted row list is mapped to models
     * and then merged with authors. A change in either the table or the author map therefore
     * produces a new list.
     */
    private fun Flow<List<CourseViewEntity>>.asCourses(): Flowable<List<CourseDataModel>> =
        mergeAuthorsWithCourses(map { rows -> rows.map(viewEntityMapper::toModel) }.asFlowable())

    // Local midnight of today, the lower bound of today's dailies.
    private fun startOfToday(): Instant = TimeZone.currentSystemDefault().let { Clock.System.todayIn(it).atStartOfDayIn(it) }

    // The store reads the DAO on every call and keeps no feeds of its own to register.
    override fun initialize() = Unit

    /**
     * Empty emissions are skipped, so the Single succeeds only once a row for id is present, and
     * it takes only the first match.
     */
    override fun getCourseById(id: String): Single<CourseDataModel> =
        observeCourse(id).filter { it.isNotEmpty() }.map { it.first() }.firstOrError()

    /**
     * Each get* here is the first emission of its observe feed, so it also waits for the author
     * merge before succeeding.
     */
    override fun getAllCourses(): Single<List<CourseDataModel>> = observeCourses().firstOrError()

    override fun getCoursesByIds(ids: List<String>): Single<List<CourseDataModel>> = observeCoursesByIds(ids).firstOrError()

    /**
     * A page is read once and is not merged with the author map, so its authors are the rows' own.
     */
    override fun getCoursesPage(paginationPageNumber: Int, pageSize: Int, excludeIds: List<String>): Single<List<CourseDataModel>> =
        rxSingle { courseDao.observeSnapshotPage(excludeIds, paginationPageNumber, pageSize).map(viewEntityMapper::toModel) }

    override fun getDailyCourses(): Single<List<CourseDataModel>> = observeTodayCourses2().firstOrError()

    override fun getRecentCourses(): Single<List<CourseDataModel>> = observeRecentCourses().firstOrError()

    override fun getPredownloadCourses(): Single<List<CourseDataModel>> = observePredownloadCourses().firstOrError()

    override fun getCoursesInQueue(): Single<List<CourseDataModel>> = observeCoursesInQueue().firstOrError()

    /**
     * Like the page read, this lookup skips the author merge.
     */
    override fun findCourse(query: String?): Single<CourseDataModel> = rxSingle { viewEntityMapper.toModel(courseDao.findCourse(query)) }

    override fun selectCourseIdsNotIn(exceptCourses: ArrayList<Long>): Single<List<String>> =
        rxSingle { courseDao.currentQueueInt(exceptCourses) }

    /**
     * Despite the observe name, this is a one-shot Single equal to getDailyCourses.
     */
    override fun observeTodayCourses(): Single<List<CourseDataModel>> = getDailyCourses()

    override fun observeCourses(): Flowable<List<CourseDataModel>> = courseDao.observeSnapshotFlow().asCourses()

    override fun observeLatestDailies(): Flowable<List<CourseDataModel>> = courseDao.observePlaybackDetailsFlow().asCourses()

    /**
     * Filters the whole course feed in memory and keeps the feed's order, not the order of ids.
     * distinctUntilChanged drops emissions caused only by changes to other courses.
     */
    override fun observeCoursesByIds(ids: List<String>): Flowable<List<CourseDataModel>> =
        observeCourses().map { courses -> courses.filter { it.id in ids } }.distinctUntilChanged()

    // In the order of [ids]; ids with no stored course are left out.
    override fun observeCoursesOrEmpty(ids: List<String>): Flowable<List<CourseDataModel>> {
        // Returns at once for an empty id list, without waiting on the DAO or the author map.
        if (ids.isEmpty()) return Flowable.just(emptyList())
        // Example: ids [b, a, x] with courses a and b stored gives [b, a]; x is dropped.
        return observeCoursesByIds(ids).map { courses -> ids.mapNotNull { id -> courses.find { it.id == id } } }
    }

    /**
     * Emits false both when the course is unavailable and when no row for id exists.
     */
    override fun observeCourseAvailability(id: String): Flowable<Boolean> =
        observeCourse(id).map { courses -> courses.any { it.isAvailable } }.distinctUntilChanged()

    /**
     * Reads the DAO feed directly, with no mapping or author merge, because only emptiness
     * matters.
     */
    override fun observeHasAvailableCourses(): Flowable<Boolean> =
        courseDao.observeAvailableCoursesFlow().map { it.isNotEmpty() }.asFlowable().distinctUntilChanged()

    /**
     * Emits an empty list when courseId is not among the pack's courses.
     */
    override fun observeCourseByPack(packId: String, courseId: String): Flowable<List<CourseDataModel>> =
        observePackCourses(packId).map { courses -> courses.filter { it.id == courseId } }

    /**
     * The pack's linked course ids are read once, at subscription. switchMap then follows those
     * courses only, so courses linked later do not appear in this subscription.
     */
    override fun observePackCourses(packId: String): Flowable<List<CourseDataModel>> =
        rxSingle { courseDao.selectLinkedCourseById(packId) }.toFlowable().switchMap(::observeCoursesOrEmpty)

    override fun observeUpdatedCourses(): Flowable<List<CourseDataModel>> = courseDao.observeCourseIdsFlow().asCourses()

    override fun observeRecentCourses(): Flowable<List<CourseDataModel>> = courseDao.observeRecentCoursesFlow().asCourses()

    override fun observeBookmarkedCourses(): Flowable<List<CourseDataModel>> = courseDao.observeBookmarkedCoursesFlow().asCourses()

    override fun observeCoursesInQueue(): Flowable<List<CourseDataModel>> = courseDao.observeQueuedCoursesFlow().asCourses()

    override fun observePredownloadCourses(): Flowable<List<CourseDataModel>> = courseDao.observePredownloadCoursesFlow().asCourses()

    override fun observeCourseById(id: String): Flowable<List<CourseDataModel>> = observeCourse(id)

    /**
     * One course as a list, empty while the course is missing. getCourseById and the availability
     * feed depend on that empty case.
     */
    override fun observeCourse(id: String): Flowable<List<CourseDataModel>> = courseDao.observeCourseFilesFlow(id).asCourses()

    // The course with its stored files as its clips.
    override fun observeCourseDetails4(id: String): Flowable<List<CourseDataModel>> =
        Flowable.combineLatest(observeCourse(id), courseDao.observeFilesByCourseIdsFlow(listOf(id)).asFlowable()) { courses, files ->
            courses.map { it.copy(clips = files.map(fileEntityMapper::toModel)) }
        }

    override fun observeBackupCourses(): Flowable<List<CourseDataModel>> = courseDao.observeCourseLinksFlow().asCourses()

    override fun observeCompletedCourses(): Flowable<List<CourseDataModel>> = courseDao.observeCompletedCoursesFlow().asCourses()

    override fun observeStartedCourses(): Flowable<List<CourseDataModel>> = courseDao.observeStartedCoursesFlow().asCourses()

    /**
     * startOfToday is computed once, when the feed is built. A subscription that stays open past
     * midnight keeps the previous day's lower bound.
     */
    override fun observeTodayCourses2(): Flowable<List<CourseDataModel>> = courseDao.observeDailyCoursesFlow(startOfToday()).asCourses()

    /** Stores the courses with their authors, tags, clips and summaries, then follows them as stored. */
    override fun observeCourseList(courses: List<CourseDataModel>): Flowable<List<CourseDataModel>> =
        rxCompletable {
            // Only courses with a non-blank summary get a more-info row, and the filter guarantees
            // a non-null summary for the !!.
            val moreInfo = courses.filter { !it.summary.isNullOrBlank() }.map { CourseMoreInfoEntity(it.id, it.summary!!) }
            // Courses and summaries are saved in one DAO call. The feed is built by defer only
            // after that call completes, so it starts reading after the save.
            courseDao.saveCourses(courses.map(entityMapper::toEntity), moreInfo)
        }.andThen(Flowable.defer { observeCoursesByIds(courses.map(CourseDataModel::id)) })

    // The store reads the DAO on every call: there is no cached feed to refresh.
    override fun refreshCourses(): Completable = Completable.complete()

    /**
     * Sets both listen fields, whereas updateListenedAt below sets only the last-listened time.
     */
    override fun updateLastListenedAt(id: String, timeListenedAt: Long, lastTimeListenedAt: Instant): Completable =
        rxCompletable { courseDao.updateProgressMetaMetrics(id, timeListenedAt, lastTimeListenedAt) }

    override fun updateListenedAt(id: String, lastTimeListenedAt: Instant): Completable =
        rxCompletable { courseDao.updateLastListenedAt(id, lastTimeListenedAt) }

    override fun markCourseComplete(id: String): Completable = rxCompletable { courseDao.markCourseComplete(id) }

    override fun resetCoursesProgress(id: String): Completable = rxCompletable { courseDao.resetCourseProgress(courseId = id) }

    /**
     * Marking a pack as downloaded removes its pending linked-course rows; no flag is set.
     */
    override fun markPackDownloaded(packId: String): Completable =
        rxCompletable { courseDao.removePendingLinkedCoursesByProductId(packId) }

    override fun removeDailyCourses(): Completable = rxCompletable { courseDao.clearAllProgressLinks() }

    /**
     * The DAO's result is passed through as Any.
     */
    override fun updateCourseFiles(courseId: String, packId: String): Single<Any> =
        rxSingle { courseDao.updateCourseFiles(courseId, packId) }

    override fun getDownloadedFiles(): Single<List<ItemSummaryEntity>> =
        rxSingle { courseDao.selectDownloadedFiles().map(fileEntityMapper::toModel) }

    /**
     * Single-file adds and updates delegate to the list versions, so each pair goes through one
     * DAO method.
     */
    override fun addDownloadFile(fileDataModel: ItemSummaryEntity): Completable = addDownloadFiles(listOf(fileDataModel))

    override fun addDownloadFiles(files: List<ItemSummaryEntity>): Completable =
        rxCompletable { courseDao.addDownloadFiles(files.map(fileEntityMapper::toEntity)) }

    override fun updateDownloadFile(fileDataModel: ItemSummaryEntity): Completable = updateDownloadFiles(listOf(fileDataModel))

    override fun updateDownloadFiles(fileDataModels: List<ItemSummaryEntity>): Completable =
        rxCompletable { courseDao.updateDownloadFiles(fileDataModels.map(fileEntityMapper::toEntity)) }

    override fun updateFileStatus(fileUpdateModel: ItemSummaryEntity): Completable =
        rxCompletable { courseDao.updateFileStatus(fileEntityMapper.toEntity(fileUpdateModel)) }

    override fun observeCourseFilesById(courseId: String): Completable = rxCompletable { courseDao.selectLinkedCourseById(courseId) }

    override fun removeFilesByIds(ids: List<String>): Completable = rxCompletable { courseDao.removeFilesByUrlIds(ids) }

    override fun removeCourseFiles(id: String): Completable = rxCompletable { courseDao.removeCourseFiles(id) }

    override fun removeCategoryFiles(categoriesFileIds: ArrayList<String>): Completable =
        rxCompletable { courseDao.deleteFilesInPack(categoriesFileIds) }

    /**
     * Passes the ids of exceptDailies to the DAO as the files to keep.
     */
    override fun removeDailyFiles(exceptDailies: List<CourseDataModel>): Completable =
        rxCompletable { courseDao.clearFilesWithUrlIdsNotIn(exceptDailies.map { it.id }) }

    override fun clearPendingFiles(): Completable = rxCompletable { courseDao.clearPendingFiles() }

    override fun clearAllFiles(): Completable = rxCompletable { courseDao.clearFilesAndUnFetchedLinks() }
}
