package app.cache2

import app.analytics.config.ReflectionPayload
import app.cache.query.CourseSyncRepository2
import app.course3.CourseDataModel
import app.mapper.EntityMapper2
import app.course3.ItemSummaryEntity
import app.zenmetro.AllPacksWithAuthorsKey
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.BackupDailyKey
import app.zenmetro.CourseSummariesKey
import app.zenmetro.DataKey
import app.zenmetro.MeditationCache
import app.zenmetro.TodaysDailyKey
import app.functions4.CourseDataStore
import app.functions4.PredownloadLimit
import app.log.Logger2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Every mapper is typed EntityMapper2; which instance is passed for each role decides how each
 * query's rows become models.
 */
@OptIn(ExperimentalTime::class)
class CourseRepositoryImpl(
    private val courseDao: CourseSyncRepository2,
    private val dbCache: MeditationCache,
    private val entityMapper: EntityMapper2,
    private val viewEntityMapper: EntityMapper2,
    private val fileEntityMapper: EntityMapper2,
    private val entityWithCourseMapper: EntityMapper2,
    private val maxNumberOfCoursesToPredownload: PredownloadLimit
) : CourseDataStore {

    /**
     * Construction wires the daily, author and backup caches, so callers never see this repository
     * before those cache feeds are registered.
     */
    init {
        // This runs while the constructor is still executing, so every dependency must already be
        // usable when the object is created.
        initialize()
    }

    /**
     * Attaches the clips found for each course id, or an empty list when there are none
     */
    fun withAvailableClips(
        courses: List<CourseDataModel>,
        clipsByCourseId: Map<String, List<ItemSummaryEntity>>
    ): List<CourseDataModel> {
        // The output keeps the order and size of the input list. A course with no entry in the map
        // gets an empty clip list, never null.
        return courses
            .map { course ->
                course
                    .copy(availableClips = clipsByCourseId[course.id] ?: emptyList())
            }
    }

    /**
     * Combines the cached state of the given courses with their cached summaries
     */
    fun observeCoursesWithSummaries(courses: List<CourseDataModel>): Flow<List<CourseDataModel>> {
        // Only these ids are looked up in the shared course cache.
        val ids = courses
            .map { course -> course.id }
        // This re-emits whenever the authors-for-courses cache changes, not only when these ids
        // change.
        val cachedCourses = courseCacheWatcher()
            .map { cached -> cached.findByIds(ids) }
        // Summaries are cut down to the requested course ids, so clips from other courses are
        // never attached.
        val summaries = dbCache
            .observeKey(CourseSummariesKey)
            .map { summaries ->
                summaries
                    .filterKeys { id ->
                        courses.any { course -> course.id == id }
                    }
            }
        // When none of the ids is cached yet, the passed-in courses are used, so subscribers still
        // get the input list with clips instead of an empty list.
        return combine(cachedCourses, summaries) { cached, filteredSummaries ->
            withAvailableClips(cached.ifEmpty { courses }, filteredSummaries)
        }
    }

    /**
     * Midnight of the current local day, expressed in UTC
     */
    fun startOfToday(): Instant {
        // The current instant is read on each call, so the result moves forward when the local day
        // changes.
        val now = Clock.System.now()
        val today = now.toLocalDateTime(TimeZone.currentSystemDefault())
        // The local calendar date is kept, but its 00:00 is read as UTC. In a UTC+2 zone this is
        // 02:00 local time, not local midnight. Daily queries use this as their lower bound.
        return LocalDateTime(today.year, today.month, today.dayOfMonth, 0, 0)
            .toInstant(TimeZone.UTC)
    }

    /**
     * Cache key that changes once per local day
     */
    fun dailyCacheKey(): TodaysDailyKey {
        // The clock is read per call, so the key rolls over at local midnight and the previous
        // day's entry stops matching.
        val now = Clock.System.now()
        val today = now.toLocalDateTime(TimeZone.currentSystemDefault())
        val year = today.year
        val month = today.month
        val dayOfMonth = today.dayOfMonth
        // The parts are joined with no separator. Month is the enum name, so the key is the year,
        // then the month's name, then the day number.
        return TodaysDailyKey("" + year + month + dayOfMonth)
    }

    override fun getCourseById(id: String): Single<CourseDataModel> {
        // This completes with the first non-null row. If the course never appears, the Single
        // never completes.
        return rxSingle {
            courseDao
                .observeCourseWithProgressAndAvailabilityFlow(id)
                .filterNotNull()
                .first()
                .let(entityWithCourseMapper::toModel)
        }
    }

    override fun getAllCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            courseDao
                .observeCourseLinksFlow()
                .first()
                .map(viewEntityMapper::toModel)
        }
    }

    override fun updateLastListenedAt(
        id: String,
        timeListenedAt: Long,
        lastTimeListenedAt: Instant
    ): Completable {
        return rxCompletable {
            courseDao
                .updateProgressMetaMetrics(
                    id = id,
                    lastPlayedPosition = timeListenedAt,
                    lastListenedAt = lastTimeListenedAt,
                )
        }
    }

    override fun getDailyCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            // Only the first emission of the live daily feed is taken.
            loadDailyCourses().first()
        }
    }

    override fun clearAllFiles(): Completable {
        return rxCompletable {
            courseDao
                .clearFilesAndUnFetchedLinks()
        }
    }

    override fun removeDailyFiles(exceptDailies: List<CourseDataModel>): Completable {
        return rxCompletable {
            courseDao
                .clearFilesWithUrlIdsNotIn(
                    urlIds = exceptDailies.map { course -> course.id }
                )
        }
    }

    override fun updateDownloadFile(fileDataModel: ItemSummaryEntity): Completable {
        return rxCompletable {
            courseDao
                .updateDownloadFiles(listOf(fileDataModel))
        }
    }

    override fun observeCourses(): Flowable<List<CourseDataModel>> {
        // This passes through every emission without deduplication.
        return courseDao
            .observeSnapshotFlow()
            .asFlowable()
    }

    override fun observeLatestDailies(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observePlaybackDetailsFlow()
            .distinctUntilChanged()
            .asFlowable()
    }

    override fun getCoursesPage(
        paginationPageNumber: Int,
        pageSize: Int,
        excludeIds: List<String>
    ): Single<List<CourseDataModel>> {
        return rxSingle {
            // Filtering by excluded ids happens in the query, so page offsets count only courses
            // that are not excluded.
            val page = courseDao
                .observeSnapshotPage(
                    courseIdsToExclude = excludeIds,
                    pageNumber = paginationPageNumber,
                    limit = pageSize,
                )
            page.map(viewEntityMapper::toModel)
        }
    }

    /**
     * Adds the daily courses to the cache unless today's entry is already there
     */
    fun ensureDailyKey() {
        // The key is computed once, so the contains check and the write use the same day even if
        // midnight passes between them.
        val key = dailyCacheKey()
        // An existing entry for today is left alone, so repeated refreshes do not register a
        // second feed for the same day.
        if (dbCache.contains(key)) {
            return
        }
        // The live flow is cached under the key, not a snapshot.
        dbCache.cacheEntity(key, loadDailyCourses())
    }

    override fun observeCoursesByIds(ids: List<String>): Flowable<List<CourseDataModel>> {
        return courseCacheWatcher()
            .map { courses -> courses.findByIds(ids) }
            .asFlowable()
    }

    /**
     * A missing cache value maps to an empty list, so downstream operators never receive null.
     */
    fun courseCacheWatcher(): Flow<List<CourseDataModel>> {
        return dbCache
            .observeKey(AuthorsForCoursesKey)
            .map { courses -> courses.orEmpty() }
    }

    fun courseWithProgress(id: String): Flow<CourseDataModel> {
        return courseDao
            .observeCourseWithProgressAndAvailabilityFlow(id)
            .distinctUntilChanged()
            .map { entity -> entity?.let(entityWithCourseMapper::toModel) }
            .flatMapLatest { course -> observeCoursesWithSummaries(listOfNotNull(course)) }
            .mapNotNull { courses -> courses.firstOrNull() }
    }

    override fun observeCourseAvailability(id: String): Flowable<Boolean> {
        // The availability map is only a trigger. Its contents are ignored, and the answer depends
        // only on whether the id is in the course cache.
        return dbCache
            .getEntityOrDefault(
                key = DataKey,
                defaultValue = { emptyMap<String, Boolean>() }
            )
            .flatMapLatest { _ ->
                courseCacheWatcher()
                    .map { courses ->
                        courses
                            .any { course ->
                                course.id == id
                            }
                    }
            }
            .asFlowable()
    }

    /**
     * The lower bound is fixed when the flow is built, so a flow kept past the day change still
     * uses the earlier day's start.
     */
    fun loadDailyCourses(): Flow<List<CourseDataModel>> {
        return courseDao
            .observeDailyCoursesFlow(from = startOfToday())
            .map { entities -> entities.filterNotNull() }
            .map { entities -> entities.map(viewEntityMapper::toModel) }
            .distinctUntilChanged()
    }

    override fun observeTodayCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            // Results are cached under today's key, and the Single takes the first list.
            dbCache
                .cacheList(
                    key = dailyCacheKey(),
                    source = loadDailyCourses()
                )
                .first()
        }
    }

    override fun observeCourseByPack(
        packId: String,
        courseId: String
    ): Flowable<List<CourseDataModel>> {
        // Packs whose id does not match are discarded before courses are extracted, then only the
        // requested course is kept. No match gives an empty list.
        return dbCache
            .observeKey(AllPacksWithAuthorsKey)
            .map { packs ->
                packs
                    .filter { bundle ->
                        bundle.id == packId
                    }
                    .findCourses()
                    .filter { course ->
                        course.id == courseId
                    }
            }
            .asFlowable()
    }

    override fun observePackCourses(packId: String): Flowable<List<CourseDataModel>> {
        return dbCache
            .observeKey(AllPacksWithAuthorsKey)
            .map { packs ->
                packs
                    .filter { bundle ->
                        bundle.id == packId
                    }
                    .findCourses()
            }
            .asFlowable()
    }

    override fun initialize() {
        // This runs first so today's daily entry exists before the other cache feeds are
        // registered.
        ensureDailyKey()
        // Courses come from the packs-with-authors cache. A missing value is treated as no packs.
        val courses = dbCache
            .observeKey(AllPacksWithAuthorsKey)
            .map { packs -> packs.orEmpty() }
            .map { packs -> packs.findCourses() }
        dbCache.cacheSet(AuthorsForCoursesKey, courses)

        val backupDailyFeed = courseDao
            .observeCourseLinksFlow()
            .map { links -> links.filterNotNull() }
            .map { links ->
                links
                    .map { viewEntityMapper.toModel(it) }
            }
            .filter(Collection<*>::isNotEmpty)
            .distinctUntilChanged()
        dbCache.cacheEntity(
            key = BackupDailyKey,
            flow = backupDailyFeed
        )
    }

    override fun observeUpdatedCourses(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeCourseIdsFlow()
            .asFlowable()
    }

    override fun updateListenedAt(id: String, lastTimeListenedAt: Instant): Completable {
        return rxCompletable {
            courseDao
                .updateLastListenedAt(
                    id = id,
                    lastListenedAt = lastTimeListenedAt,
                )
        }
    }

    override fun getRecentCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            courseDao
                .observeRecentCoursesFlow()
                .first()
        }
    }

    override fun getPredownloadCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            courseDao
                .observePredownloadCoursesFlow()
                .first()
                .map(entityWithCourseMapper::toModel)
        }
    }

    override fun getCoursesInQueue(): Single<List<CourseDataModel>> {
        return rxSingle {
            courseDao
                .observeQueuedCoursesFlow()
                .first()
                .map(entityWithCourseMapper::toModel)
        }
    }

    override fun clearPendingFiles(): Completable {
        return rxCompletable {
            courseDao
                .clearPendingFiles()
        }
    }

    override fun markPackDownloaded(packId: String): Completable {
        return rxCompletable {
            courseDao
                .removePendingLinkedCoursesByProductId(productId = packId)
        }
    }

    override fun observeRecentCourses(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeRecentCoursesFlow()
            .asFlowable()
    }

    override fun getCoursesByIds(ids: List<String>): Single<List<CourseDataModel>> {
        return rxSingle {
            courseCacheWatcher()
                .first()
                .findByIds(ids)
        }
    }

    override fun observeCoursesInQueue(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeQueuedCoursesFlow()
            .distinctUntilChanged()
            .map { entities -> entities.map(entityWithCourseMapper::toModel) }
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses) }
            .asFlowable()
    }

    override fun updateDownloadFiles(fileDataModels: List<ItemSummaryEntity>): Completable {
        return rxCompletable {
            courseDao
                .updateDownloadFiles(fileDataModels)
        }
    }

    override fun selectCourseIdsNotIn(exceptCourses: ArrayList<Long>): Single<List<String>> {
        return rxSingle {
            courseDao
                .currentQueueInt(ids = exceptCourses)
        }
    }

    override fun observePredownloadCourses(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observePredownloadCoursesFlow()
            .distinctUntilChanged()
            .map { entities -> entities.map(entityWithCourseMapper::toModel) }
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses) }
            .asFlowable()
    }

    override fun findCourse(query: String?): Single<CourseDataModel> {
        return rxSingle {
            courseDao
                .findCourse(query)
                .let(viewEntityMapper::toModel)
        }
    }

    override fun observeCourseById(id: String): Flowable<List<CourseDataModel>> {
        return courseCacheWatcher()
            .map { courses ->
                courses
                    .filter { course ->
                        course.id == id
                    }
            }
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses) }
            .asFlowable()
    }

    override fun addDownloadFile(fileDataModel: ItemSummaryEntity): Completable {
        Logger2.debug("Add download file $fileDataModel")
        return rxCompletable {
            courseDao
                .addDownloadFiles(listOf(fileDataModel))
        }
    }

    override fun observeBackupCourses(): Flowable<List<CourseDataModel>> {
        // This mirrors the feed that initialize registers under BackupDailyKey, so both read the
        // same filtered, non-empty lists.
        val backupDailyFeed = courseDao
            .observeCourseLinksFlow()
            .map { links -> links.filterNotNull() }
            .map { links ->
                links
                    .map { viewEntityMapper.toModel(it) }
            }
            .filter(Collection<*>::isNotEmpty)
            .distinctUntilChanged()
        return dbCache
            .cacheList(
                key = BackupDailyKey,
                source = backupDailyFeed
            )
            .asFlowable()
    }

    override fun refreshCourses(): Completable {
        return rxCompletable {
            ensureDailyKey()
        }
    }

    override fun addDownloadFiles(files: List<ItemSummaryEntity>): Completable {
        Logger2.debug("Add download file ${files.map { file -> file.name }}")
        return rxCompletable {
            courseDao
                .addDownloadFiles(
                    data = files
                )
        }
    }

    override fun observeCourseFilesById(courseId: String): Completable {
        return rxCompletable {
            courseDao
                .selectLinkedCourseById(packId = courseId)
        }
    }

    override fun removeFilesByIds(ids: List<String>): Completable {
        return rxCompletable {
            courseDao
                .removeFilesByUrlIds(urlIds = ids)
        }
    }

    override fun observeCourseList(courses: List<CourseDataModel>): Flowable<List<CourseDataModel>> {
        // The progress links are inserted before observation starts. Defer builds the observer
        // only after the insert completes, so the first emission already includes them.
        return rxCompletable {
            courseDao
                .insertProgressLinks(
                    courseProgressLinks = courses
                        .map { course ->
                            entityMapper.fromModel(course)
                        }
                )
        }
            .andThen(
                Flowable.defer {
                    observeCoursesByIds(courses.map(CourseDataModel::id))
                }
            )
            .distinctUntilChanged()
    }

    override fun markCourseComplete(id: String): Completable {
        return rxCompletable {
            courseDao
                .markCourseComplete(courseId = id)
        }
    }

    override fun getDownloadedFiles(): Single<List<ItemSummaryEntity>> {
        return rxSingle {
            courseDao
                .selectDownloadedFiles()
        }
    }

    override fun observeHasAvailableCourses(): Flowable<Boolean> {
        return courseDao
            .observeAvailableCoursesFlow()
            .distinctUntilChanged()
            .map { entities -> entities.isNotEmpty() }
            .asFlowable()
    }

    override fun removeCategoryFiles(categoriesFileIds: ArrayList<String>): Completable {
        return rxCompletable {
            courseDao
                .deleteFilesInPack(
                    packId = categoriesFileIds
                )
        }
    }

    override fun removeCourseFiles(id: String): Completable {
        return rxCompletable {
            courseDao
                .removeCourseFiles(courseId = id)
        }
    }

    override fun updateFileStatus(fileUpdateModel: ReflectionPayload): Completable {
        return rxCompletable {
            fileEntityMapper
                .map(fileUpdateModel)
                .let { itemSummaryEntity ->
                    courseDao
                        .updateFileStatus(
                            data = itemSummaryEntity
                        )
                }
        }
    }

    override fun observeCompletedCourses(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeCompletedCoursesFlow()
            .asFlowable()
    }

    override fun observeCourse(id: String): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeCourseFilesFlow(id)
            .distinctUntilChanged()
            .map { entities -> entities.map(entityWithCourseMapper::toModel) }
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses) }
            .asFlowable()
    }

    override fun observeTodayCourses2(): Flowable<List<CourseDataModel>> {
        val key = dailyCacheKey()
        return dbCache
            .cacheList(
                key = key,
                source = loadDailyCourses()
            )
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses) }
            .distinctUntilChanged()
            .asFlowable()
    }

    override fun removeDailyCourses(): Completable {
        return rxCompletable {
            courseDao
                .clearAllProgressLinks()
        }
    }

    override fun observeCoursesOrEmpty(ids: List<String>): Flowable<List<CourseDataModel>> {
        // An empty id list returns at once instead of waiting on the cache.
        if (ids.isEmpty()) return Flowable.just(emptyList())
        // The result follows the order of the requested ids, and ids with no cached course are
        // left out.
        return observeCoursesByIds(ids)
            .switchMap { courses ->
                Flowable.just(
                    ids
                        .mapNotNull { id ->
                            courses.find { course -> course.id == id }
                        }
                )
            }
    }

    override fun observeCourseDetails4(id: String): Flowable<List<CourseDataModel>> {
        // Two sources are combined. The cached detailed course wins when present, and otherwise
        // the single course with progress is used.
        val courseFeed = courseWithProgress(id)
        val detailedCoursesFeed = courseCacheWatcher()
            .map { courses -> courses.findByIds(listOf(id)) }
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses) }
        // combine waits until both feeds have emitted, so nothing is emitted until the course row
        // exists.
        val coursesFeed = combine(courseFeed, detailedCoursesFeed) { course, courses ->
            courses.ifEmpty { listOf(course) }
        }
        val filesFeed = courseDao
            .observeFilesByCourseIdsFlow(listOf(id))
        // Clips come from this course's files table, not from the cached summaries, and replace
        // whatever clips the combined list already had.
        return combine(coursesFeed, filesFeed) { courses, files ->
            withAvailableClips(courses, mapOf(id to files))
        }
            .asFlowable()
    }

    override fun observeStartedCourses(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeStartedCoursesFlow()
            .distinctUntilChanged()
            .map { entities -> entities.map(entityWithCourseMapper::toModel) }
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses) }
            .asFlowable()
    }

    override fun updateCourseFiles(
        courseId: String,
        packId: String
    ): Single<Any> {
        return rxSingle {
            courseDao
                .updateCourseFiles(
                    courseId = courseId,
                    packId = packId,
                )
        }
    }

}
