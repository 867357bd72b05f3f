/*
 * Implements the course data store by bridging a course DAO and a keyed in-memory cache to RxJava
 * types. Coroutine flows from the DAO or the cache are mapped to CourseDataModel through one of
 * the injected mappers and exposed with asFlowable, one-shot reads take the first emission inside
 * rxSingle, and writes run inside rxCompletable. Construction runs initialize, which hands the
 * cache today's daily feed, a course list derived from all packs and a backup feed of course
 * links, under keys that the observers below read back. Many observers also join courses with the
 * cached per-course summaries through observeCoursesWithSummaries.
 */
package app.cache2

import app.content2.ContentItem
import dao.CourseDao
import app.course3.CourseDataModel
import app.entity.CourseEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.mapping5.DataMapper
import app.course3.ItemSummaryEntity
import app.zenmetro.AllPacksWithAuthorsKey
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.BackupDailyKey
import app.zenmetro.CourseSummariesKey
import app.zenmetro.DataKey
import app.zenmetro.MeditationCache
import app.zenmetro.TodaysDaily
import app.zenmetro.UserKey
import app.functions4.CourseDataStore
import app.subscription2.DownloadQueue as PredownloadLimit
import app.log.Logger2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlin.time.ExperimentalTime
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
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
 * Which mapper instance is passed for each role decides how each query's rows become models.
 */
@OptIn(ExperimentalTime::class)
class CourseRepositoryImpl(
    val courseDao: CourseDao,
    val dbCache: MeditationCache,
    private val entityMapper: DataMapper<CourseDataModel, CourseEntity>,
    val viewEntityMapper: DataMapper<CourseDataModel, CourseViewEntity>,
    private val fileEntityMapper: DataMapper<ItemSummaryEntity, FileEntity>,
    private val entityWithCourseMapper: DataMapper<CourseDataModel, CourseViewEntity>,
    private val maxNumberOfCoursesToPredownload: PredownloadLimit
) : CourseDataStore {

    /**
     * Runs after the constructor properties are assigned, so initialize can use dbCache, courseDao
     * and the mappers; the cache feeds are therefore set up before any method of a new instance is
     * called.
     */
    init {
        initialize()
    }

    /**
     * Attaches the clips found for each course id, or an empty list when there are none
     */
    fun withAvailableClips(
        courses: List<CourseDataModel>,
        clipsByCourseId: Map<String, List<ItemSummaryEntity>>
    ): List<CourseDataModel> {
        // Returns copies rather than changing the inputs, and a course whose id is not a key in
        // the map gets an empty clips list instead of keeping its old clips; for example courses A
        // and B with the map {A: [c1]} give A with [c1] and B with [].
        return courses
            .map { course ->
                course
                    .copy(clips = clipsByCourseId[course.id] ?: emptyList())
            }
    }

    /**
     * Combines the cached state of the given courses with their cached summaries
     */
    fun observeCoursesWithSummaries(courses: List<CourseDataModel>): Flow<List<CourseDataModel>> {
        // These ids select the current cached versions of the requested courses.
        val ids = courses
            .map { course -> course.id }
        // Emits the latest cached state of those courses, or an empty list when none of them is in
        // the cache.
        val cachedCourses = courseCacheWatcher()
            .map { cached -> cached.findByIds(ids) }
        // Per-course summaries from the cache, with an empty map as the default, narrowed to the
        // requested ids so entries for other courses do not reach the result.
        val summaries = dbCache
            .getSetOrDefault(CourseSummariesKey.INSTANCE, flowOf(emptyMap<String, List<ItemSummaryEntity>>()))
            .map { summaries ->
                (summaries as Map<String, List<ItemSummaryEntity>>)
                    .filterKeys { id ->
                        courses.any { course -> course.id == id }
                    }
            }
        // Emits once both sources have emitted and again whenever either one changes; when no
        // requested course is cached, the passed-in courses are used instead, so callers still get
        // their input back with clips attached.
        return combine(cachedCourses, summaries) { cached, filteredSummaries ->
            withAvailableClips(cached.ifEmpty { courses }, filteredSummaries)
        }
    }

    /**
     * Midnight of the current local day, expressed in UTC
     */
    fun startOfToday(): Instant {
        // The clock and the system zone are read on each call, so the bound only moves to the next
        // day when this is called again after the local date changes.
        val now = Clock.System.now()
        val today = now.toLocalDateTime(TimeZone.currentSystemDefault())
        // The local calendar date is kept and its 00:00 is read in the same local zone, so this is
        // local midnight. Daily queries use this as their lower bound.
        return LocalDateTime(today.year, today.month, today.dayOfMonth, 0, 0)
            .toInstant(TimeZone.currentSystemDefault())
    }

    /**
     * Cache key that changes once per local day
     */
    fun dailyCacheKey(): TodaysDaily {
        // The key is built from the local date at call time, so every call on the same local day
        // yields an equal name and the first call on a new day yields a new one.
        val now = Clock.System.now()
        val today = now.toLocalDateTime(TimeZone.currentSystemDefault())
        val year = today.year
        val month = today.month
        val dayOfMonth = today.dayOfMonth
        // String concatenation turns the Month value into its enum name, so the name reads as the
        // year, then the month's name, then the day, with no separators.
        return TodaysDaily("" + year + month + dayOfMonth)
    }

    /**
     * Waits for the first non-null row for this id, so the Single does not complete while the
     * course is missing; the row is mapped with the with-course mapper.
     */
    override fun getCourseById(id: String): Single<CourseDataModel> {
        return rxSingle {
            courseDao
                .observeCourseWithProgressAndAvailabilityFlow(id)
                .filterNotNull()
                .first()
                .let(entityWithCourseMapper::toModel)
        }
    }

    /**
     * Takes a single snapshot of the course link rows; later changes to the table are not
     * delivered to this caller.
     */
    override fun getAllCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            courseDao
                .observeCourseLinksFlow()
                .first()
                .map(viewEntityMapper::toModel)
        }
    }

    /**
     * The timeListenedAt value is stored as the last played position, written together with the
     * last-listened instant.
     */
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

    /**
     * Reads today's dailies directly from the DAO query rather than from the daily cache key,
     * completing with the first list.
     */
    override fun getDailyCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            loadDailyCourses().first()
        }
    }

    override fun clearAllFiles(): Completable {
        return rxCompletable {
            courseDao
                .clearFilesAndUnFetchedLinks()
        }
    }

    /**
     * The course ids of the given dailies are passed as the url ids whose files are kept.
     */
    override fun removeDailyFiles(exceptDailies: List<CourseDataModel>): Completable {
        return rxCompletable {
            courseDao
                .clearFilesWithUrlIdsNotIn(
                    urlIds = exceptDailies.map { course -> course.id }
                )
        }
    }

    /**
     * Wraps the single model in a one-element list so it goes through the same batch DAO update as
     * updateDownloadFiles.
     */
    override fun updateDownloadFile(fileDataModel: ItemSummaryEntity): Completable {
        return rxCompletable {
            courseDao
                .updateDownloadFiles(listOf(fileEntityMapper.toEntity(fileDataModel)))
        }
    }

    /**
     * Every DAO emission is mapped in full with the view mapper; unlike observeLatestDailies,
     * repeated equal emissions are not filtered out.
     */
    override fun observeCourses(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeSnapshotFlow()
            .map { entities -> entities.map(viewEntityMapper::toModel) }
            .asFlowable()
    }

    /**
     * distinctUntilChanged runs on the raw rows before mapping, so an emission equal to the
     * previous one is dropped without being mapped.
     */
    override fun observeLatestDailies(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observePlaybackDetailsFlow()
            .distinctUntilChanged()
            .map { entities -> entities.map(viewEntityMapper::toModel) }
            .asFlowable()
    }

    /**
     * The page number and size are passed through unchanged, so how a page number becomes an
     * offset is decided by the DAO query; the page is fetched once inside the Single.
     */
    override fun getCoursesPage(
        paginationPageNumber: Int,
        pageSize: Int,
        excludeIds: List<String>
    ): Single<List<CourseDataModel>> {
        return rxSingle {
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
        // Because the key's name changes with the local date, repeated calls on one day return
        // early while the first call on a new day registers a fresh daily feed.
        val key = dailyCacheKey()
        if (dbCache.cachedFlows.containsKey(key.name)) {
            return
        }
        // The flow from loadDailyCourses fixes its lower bound at today's local midnight when it
        // is built here.
        dbCache.cacheList(key, loadDailyCourses())
    }

    /**
     * Filters the cached course list on every cache emission; results keep the cache's order, not
     * the order of ids, and ids not in the cache are left out.
     */
    override fun observeCoursesByIds(ids: List<String>): Flowable<List<CourseDataModel>> {
        return courseCacheWatcher()
            .map { courses -> courses.findByIds(ids) }
            .asFlowable()
    }

    /**
     * A null cache value becomes an empty list, so callers filter an empty list instead of
     * handling null.
     */
    fun courseCacheWatcher(): Flow<List<CourseDataModel>> {
        return dbCache
            .observeKey(AuthorsForCoursesKey.INSTANCE)
            .map { courses -> (courses as List<CourseDataModel>?).orEmpty() }
    }

    /**
     * A missing row becomes null and listOfNotNull turns it into an empty request, whose empty
     * result mapNotNull drops, so nothing is emitted while the course is absent; flatMapLatest
     * cancels the previous summary join whenever a new row arrives.
     */
    fun courseWithProgress(id: String): Flow<CourseDataModel> {
        return courseDao
            .observeCourseWithProgressAndAvailabilityFlow(id)
            .distinctUntilChanged()
            .map { entity -> entity?.let(entityWithCourseMapper::toModel) }
            .flatMapLatest { course -> observeCoursesWithSummaries(listOfNotNull(course)) }
            .mapNotNull { courses -> courses.firstOrNull() }
    }

    /**
     * Recomputes on each course cache emission and does not filter repeats, so the same Boolean
     * can be emitted several times in a row.
     */
    override fun observeCourseAvailability(id: String): Flowable<Boolean> {
        // The cached user is only a trigger (availability follows the subscription). Its contents
        // are ignored, and the answer depends only on whether the id is in the course cache.
        return dbCache
            .observeKey(UserKey.INSTANCE)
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
     * Null entries are dropped before mapping and the mapped lists are deduplicated; startOfToday
     * is evaluated once when this flow is built, so a long-lived collector keeps the day it
     * started with.
     */
    fun loadDailyCourses(): Flow<List<CourseDataModel>> {
        return courseDao
            .observeDailyCoursesFlow(from = startOfToday())
            .map { entities -> entities.filterNotNull() }
            .map { entities -> entities.map(viewEntityMapper::toModel) }
            .distinctUntilChanged()
    }

    /**
     * Looks up today's daily key with a fresh daily query as the default and completes with the
     * first list it yields.
     */
    override fun observeTodayCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            dbCache
                .getListOrDefault(dailyCacheKey(), loadDailyCourses())
                .first() as List<CourseDataModel>
        }
    }

    /**
     * Keeps the pack whose id is packId, then the course whose id is courseId; the list is empty
     * when either is missing.
     */
    override fun observeCourseByPack(
        packId: String,
        courseId: String
    ): Flowable<List<CourseDataModel>> {
        return dbCache
            .observeKey(AllPacksWithAuthorsKey.INSTANCE)
            .map { packs ->
                (packs as List<ContentItem>)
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

    /**
     * Emits the courses of every pack whose id equals packId, in pack order, on each change of the
     * pack cache.
     */
    override fun observePackCourses(packId: String): Flowable<List<CourseDataModel>> {
        return dbCache
            .observeKey(AllPacksWithAuthorsKey.INSTANCE)
            .map { packs ->
                (packs as List<ContentItem>)
                    .filter { bundle ->
                        bundle.id == packId
                    }
                    .findCourses()
            }
            .asFlowable()
    }

    /**
     * ensureDailyKey runs first, then the pack-derived course list and the backup feed are handed
     * to the cache; refreshCourses repeats only the first of these steps.
     */
    override fun initialize() {
        ensureDailyKey()
        // A null pack value gives an empty list, and the flattened courses become the list that
        // courseCacheWatcher reads under AuthorsForCoursesKey.
        val courses = dbCache
            .observeKey(AllPacksWithAuthorsKey.INSTANCE)
            .map { packs -> (packs as List<ContentItem>?).orEmpty() }
            .map { packs -> packs.findCourses() }
        dbCache.cacheList(AuthorsForCoursesKey.INSTANCE, courses)

        // Null rows are dropped, empty lists are not emitted and unchanged lists are suppressed,
        // so this feed only emits non-empty lists that differ from the last one;
        // observeBackupCourses builds the same pipeline as its default.
        val backupDailyFeed = courseDao
            .observeCourseLinksFlow()
            .map { links -> links.filterNotNull() }
            .map { links ->
                links
                    .map { viewEntityMapper.toModel(it) }
            }
            .filter(Collection<*>::isNotEmpty)
            .distinctUntilChanged()
        dbCache.cacheList(BackupDailyKey.INSTANCE, backupDailyFeed)
    }

    override fun observeUpdatedCourses(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeCourseIdsFlow()
            .map { entities -> entities.map(viewEntityMapper::toModel) }
            .asFlowable()
    }

    /**
     * Writes only the last-listened instant, while updateLastListenedAt also stores a playback
     * position.
     */
    override fun updateListenedAt(id: String, lastTimeListenedAt: Instant): Completable {
        return rxCompletable {
            courseDao
                .updateLastListenedAt(
                    id = id,
                    lastListenedAt = lastTimeListenedAt,
                )
        }
    }

    /**
     * Single snapshot of the same query that observeRecentCourses follows live.
     */
    override fun getRecentCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            courseDao
                .observeRecentCoursesFlow()
                .first()
                .map(viewEntityMapper::toModel)
        }
    }

    /**
     * Uses the with-course mapper, the same one as the live observePredownloadCourses, so both
     * give equal models for the same rows.
     */
    override fun getPredownloadCourses(): Single<List<CourseDataModel>> {
        return rxSingle {
            courseDao
                .observePredownloadCoursesFlow()
                .first()
                .map(entityWithCourseMapper::toModel)
        }
    }

    /**
     * Single snapshot of the queue, mapped like observeCoursesInQueue but without the summary
     * join.
     */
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

    /**
     * The pack id is passed as the product id whose pending linked courses are removed.
     */
    override fun markPackDownloaded(packId: String): Completable {
        return rxCompletable {
            courseDao
                .removePendingLinkedCoursesByProductId(productId = packId)
        }
    }

    override fun observeRecentCourses(): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeRecentCoursesFlow()
            .map { entities -> entities.map(viewEntityMapper::toModel) }
            .asFlowable()
    }

    override fun observeBookmarkedCourses(): Flowable<List<CourseDataModel>> =
        courseDao.observeBookmarkedCoursesFlow().map { entities -> entities.map(viewEntityMapper::toModel) }.asFlowable()

    /**
     * Takes only the cache's first emission, so courses added to the cache afterwards are not in
     * the result.
     */
    override fun getCoursesByIds(ids: List<String>): Single<List<CourseDataModel>> {
        return rxSingle {
            courseCacheWatcher()
                .first()
                .findByIds(ids)
        }
    }

    /**
     * Rows are deduplicated before mapping, and each new queue list restarts the summary join
     * through flatMapLatest.
     */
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
                .updateDownloadFiles(fileDataModels.map(fileEntityMapper::toEntity))
        }
    }

    /**
     * The Long ids go straight to the DAO, and the Single completes with the String ids the DAO
     * returns.
     */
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

    /**
     * The query may be null and is passed to the DAO as it is; the row found is mapped with the
     * view mapper.
     */
    override fun findCourse(query: String?): Single<CourseDataModel> {
        return rxSingle {
            courseDao
                .findCourse(query)
                .let(viewEntityMapper::toModel)
        }
    }

    /**
     * Unlike observeCoursesByIds this also attaches summaries; when the id is not cached, an empty
     * list reaches observeCoursesWithSummaries and the result is empty.
     */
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

    /**
     * The log line is written when the Completable is created, not when it is subscribed, so it
     * appears even if the write never runs.
     */
    override fun addDownloadFile(fileDataModel: ItemSummaryEntity): Completable {
        Logger2.debug("Add download file $fileDataModel")
        return rxCompletable {
            courseDao
                .addDownloadFiles(listOf(fileEntityMapper.toEntity(fileDataModel)))
        }
    }

    /**
     * Supplies a link-based default for BackupDailyKey, built the same way as the feed registered
     * in initialize.
     */
    override fun observeBackupCourses(): Flowable<List<CourseDataModel>> {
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
            .getListOrDefault(BackupDailyKey.INSTANCE, backupDailyFeed)
            .map { courses -> courses as List<CourseDataModel> }
            .asFlowable()
    }

    /**
     * Only re-checks the daily key, so a new day's dailies get registered; the pack and backup
     * feeds stay as initialize set them up.
     */
    override fun refreshCourses(): Completable {
        return rxCompletable {
            ensureDailyKey()
        }
    }

    /**
     * Logs only the file ids, and like addDownloadFile it logs when the Completable is created.
     */
    override fun addDownloadFiles(files: List<ItemSummaryEntity>): Completable {
        Logger2.debug("Add download file ${files.map { file -> file.id }}")
        return rxCompletable {
            courseDao
                .addDownloadFiles(
                    data = files.map(fileEntityMapper::toEntity)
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

    /**
     * The courses are first written as progress links, and only after that write completes does
     * Flowable.defer create the cache observer for their ids; the emitted courses come from the
     * course cache, not from the rows just written.
     */
    override fun observeCourseList(courses: List<CourseDataModel>): Flowable<List<CourseDataModel>> {
        return rxCompletable {
            courseDao
                .insertProgressLinks(
                    courseProgressLinks = courses
                        .map { course ->
                            entityMapper.toEntity(course)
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

    override fun resetCoursesProgress(id: String): Completable {
        return rxCompletable {
            courseDao
                .resetCourseProgress(courseId = id)
        }
    }

    /**
     * Maps the rows with toModel, the reverse of the direction used by the file write methods.
     */
    override fun getDownloadedFiles(): Single<List<ItemSummaryEntity>> {
        return rxSingle {
            courseDao
                .selectDownloadedFiles()
                .map(fileEntityMapper::toModel)
        }
    }

    /**
     * Rows are deduplicated before being reduced to whether any exist, so the same Boolean can
     * repeat when the row list changes but stays non-empty.
     */
    override fun observeHasAvailableCourses(): Flowable<Boolean> {
        return courseDao
            .observeAvailableCoursesFlow()
            .distinctUntilChanged()
            .map { entities -> entities.isNotEmpty() }
            .asFlowable()
    }

    /**
     * The list of file ids is handed to the DAO as its packId argument.
     */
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

    /**
     * The model is converted to an entity first, and that entity is what the status update
     * receives.
     */
    override fun updateFileStatus(fileUpdateModel: ItemSummaryEntity): Completable {
        return rxCompletable {
            fileEntityMapper
                .toEntity(fileUpdateModel)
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
            .map { entities -> entities.map(viewEntityMapper::toModel) }
            .asFlowable()
    }

    /**
     * Follows this course's file rows, maps them with the with-course mapper and restarts the
     * summary join on each change.
     */
    override fun observeCourse(id: String): Flowable<List<CourseDataModel>> {
        return courseDao
            .observeCourseFilesFlow(id)
            .distinctUntilChanged()
            .map { entities -> entities.map(entityWithCourseMapper::toModel) }
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses) }
            .asFlowable()
    }

    /**
     * The key is computed once here, so a subscription that lasts past local midnight keeps
     * reading the earlier day's key; the joined result is deduplicated.
     */
    override fun observeTodayCourses2(): Flowable<List<CourseDataModel>> {
        val key = dailyCacheKey()
        return dbCache
            .getListOrDefault(key, loadDailyCourses())
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses as List<CourseDataModel>) }
            .distinctUntilChanged()
            .asFlowable()
    }

    /**
     * Removes all progress links, the kind of rows that observeCourseList writes.
     */
    override fun removeDailyCourses(): Completable {
        return rxCompletable {
            courseDao
                .clearAllProgressLinks()
        }
    }

    override fun observeCoursesOrEmpty(ids: List<String>): Flowable<List<CourseDataModel>> {
        // An empty request returns a single empty list without touching the cache.
        if (ids.isEmpty()) return Flowable.just(emptyList())
        // Rebuilds each cached result in the order of ids and drops ids that are not cached; ids
        // [B, A] against cache order [A, B, C] give [B, A].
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
        // Live course row with progress, which emits only while the row exists.
        val courseFeed = courseWithProgress(id)
        // Cached copy of the course joined with summaries, or an empty list when it is not cached.
        val detailedCoursesFeed = courseCacheWatcher()
            .map { courses -> courses.findByIds(listOf(id)) }
            .flatMapLatest { courses -> observeCoursesWithSummaries(courses) }
        // Waits for both feeds, then prefers the cached course and falls back to the DAO course
        // only when the cache has none.
        val coursesFeed = combine(courseFeed, detailedCoursesFeed) { course, courses ->
            courses.ifEmpty { listOf(course) }
        }
        // Files of this course read directly from the DAO and mapped to models.
        val filesFeed = courseDao
            .observeFilesByCourseIdsFlow(listOf(id))
            .map { files -> files.map(fileEntityMapper::toModel) }
        // Clips come from these DAO files and replace those set from summaries, because
        // withAvailableClips overwrites clips for every course it receives.
        return combine(coursesFeed, filesFeed) { courses, files ->
            withAvailableClips(courses, mapOf(id to files))
        }
            .asFlowable()
    }

    /**
     * Same pipeline as the queue observer: rows are deduplicated, mapped, then joined with
     * summaries through flatMapLatest.
     */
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
        // The Single completes with whatever the DAO update returns, typed as Any.
        return rxSingle {
            courseDao
                .updateCourseFiles(
                    courseId = courseId,
                    packId = packId,
                )
        }
    }

    /** The courses of the given packs, in pack order. */
    private fun List<ContentItem>.findCourses(): List<CourseDataModel> = flatMap { pack -> pack.courses }

    /** The courses whose id is one of [ids], in this list's order. */
    private fun List<CourseDataModel>.findByIds(ids: List<String>): List<CourseDataModel> =
        filter { course -> course.id in ids }
}
