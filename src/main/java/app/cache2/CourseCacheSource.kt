/*
 * Shares one observed, mapped course list per instance through a cache keyed by Platform.COURSES,
 * and derives single-course views from it. Each constructor stores its collaborators, fixes kind
 * to pick the cache flavour, then calls reset so the shared entry is registered before any
 * observer asks for it. Every public stream follows the same path: DAO rows are mapped with
 * entityMapper.toModel, deduplicated, passed to the cache, then narrowed by findMoment or
 * observeLatestMoment. Each when branch casts dbCache to the type that matches kind, so kind and
 * the stored object must stay paired.
 */
package app.cache2

import app.course3.CourseDataModel
import app.entity.CourseViewEntity
import app.mapping5.DataMapper
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import dao.CourseDao as CourseSyncRepository2
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.zenmetro.Platform
import app.zenmetro.Tagged
import app.lifecycle.Resettable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.datetime.Instant

class CourseCacheSource : Resettable {
    // 0 when backed by a flow cache, 1 when backed by a Flowable cache
    val kind: Int
    val courseDao: CourseSyncRepository2
    /**
     * Held as Any because the constructors accept two unrelated cache types; every use casts it
     * according to kind.
     */
    val dbCache: Any
    val entityMapper: DataMapper<CourseDataModel, CourseViewEntity>

    constructor(courseDao: CourseSyncRepository2, dbCache: Tagged, entityMapper: DataMapper<CourseDataModel, CourseViewEntity>) {
        kind = 1
        this.courseDao = courseDao
        this.dbCache = dbCache
        this.entityMapper = entityMapper
        // reset runs last so that courseDao, dbCache and entityMapper are assigned before it reads
        // them; calling it earlier would touch uninitialised properties.
        reset()
    }

    constructor(courseDao: CourseSyncRepository2, dbCache: MeditationCache, entityMapper: DataMapper<CourseDataModel, CourseViewEntity>) {
        kind = 0
        this.courseDao = courseDao
        this.dbCache = dbCache
        this.entityMapper = entityMapper
        reset()
    }

    /**
     * The DAO snapshot flow becomes a Flowable, each emitted row list is mapped to models, a list
     * equal to the previous one is dropped, and subscription moves to the RxJava io scheduler.
     */
    fun createCourseStream(): Flowable<*> =
            courseDao.observeSnapshotFlow().asFlowable().map { rows -> rows.map(entityMapper::toModel) }
                    .distinctUntilChanged()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    /**
     * Emits Success with the course whose id equals momentId, or Empty, each time the cached list
     * changes. The distinctUntilChanged after findMoment stops re-emission when only another
     * course changed: lists [a, b] then [a, b2] with momentId "a" both give Success(a), so only
     * the first is sent, given equal models compare equal.
     */
    fun observeMoment(momentId: String): Flowable<*> {
        when (kind) {
            0 -> {
                val cache = dbCache as MeditationCache
                val query = courseDao.observeSnapshotFlow()
                val courses = query.map { rows -> rows.map(entityMapper::toModel) }.distinctUntilChanged()
                // The freshly built courses flow is passed only as the fallback argument of
                // getListOrDefault.
                val cached = cache.getListOrDefault(Platform.COURSES, courses)
                // Filtering is done on the Flow and the result becomes a Flowable only at the end,
                // so this branch returns the same type as the other one.
                return cached.map { moments -> findMoment(moments as List<*>, momentId) }.distinctUntilChanged().asFlowable()
            }
            else -> {
                val stream = createCourseStream()
                val cached = (dbCache as MeditationStore).getListOrDefault(Platform.COURSES, stream)
                return cached.map { moments -> findMoment(moments as List<*>, momentId) }
                        .distinctUntilChanged()
            }
        }
    }

    /**
     * Both kinds follow the latest moment of the cached course list.
     */
    fun observeCourse(): Flowable<*> {
        when (kind) {
            0 -> {
                val courses = courseDao.observeSnapshotFlow().map { rows -> rows.map(entityMapper::toModel) }
                val cached = (dbCache as MeditationCache).getListOrDefault(Platform.COURSES, courses)
                // switchMap cancels the inner observeMoment stream whenever a new list arrives, so
                // only the latest moment of the newest list is followed: if the latest moment
                // moves from id "x" to "y", the stream for "x" is dropped and "y" is observed.
                return (cached as Flow<Any>).asFlowable().switchMap { moments -> observeLatestMoment(moments as List<*>) }
                        .distinctUntilChanged()
            }
            else -> {
                val stream = createCourseStream()
                val cached = (dbCache as MeditationStore).getListOrDefault(Platform.COURSES, stream)
                return cached.switchMap { moments -> observeLatestMoment(moments as List<*>) }
                        .distinctUntilChanged()
            }
        }
    }

    /**
     * Registers the entry for Platform.COURSES (a registered one is kept), so later observers share
     * one query rather than each opening its own.
     */
    override fun reset() {
        // Builds the stream exactly as observeMoment does, so the registered entry and any
        // fallback yield the same mapped, deduplicated list.
        when (kind) {
            0 -> {
                val cache = dbCache as MeditationCache
                val query = courseDao.observeSnapshotFlow()
                val courses = query.map { rows -> rows.map(entityMapper::toModel) }.distinctUntilChanged()
                cache.cacheList(Platform.COURSES, courses)
            }
            else -> {
                // Kind 1 reuses createCourseStream, so this entry is already mapped, deduplicated
                // and subscribed on the io scheduler.
                val stream = createCourseStream()
                (dbCache as MeditationStore).cacheList(Platform.COURSES, stream)
            }
        }
    }

    /** The course with [momentId] among the cached [courses], or Empty. */
    @Suppress("UNCHECKED_CAST")
    private fun findMoment(courses: List<*>, momentId: String): Optional2<CourseDataModel> =
        (courses as List<CourseDataModel>).firstOrNull { it.id == momentId }?.let { Success(it) } ?: Empty

    /** Follows the latest moment among the cached [courses] (by date), or gives Empty when there is none. */
    @Suppress("UNCHECKED_CAST")
    private fun observeLatestMoment(courses: List<*>): Flowable<*> =
        (courses as List<CourseDataModel>).filter { it.isMoment }.maxByOrNull { it.date ?: Instant.DISTANT_PAST }
            ?.let { observeMoment(it.id) } ?: Flowable.just(Empty)
}
