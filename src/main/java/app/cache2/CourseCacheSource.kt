package app.cache2

import app.batch.FlowAdapter
import app.batch.SuspendFlowAdapter
import app.cache.query.CourseSyncRepository2
import app.cache.query.DatabaseQueryTask
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.zenmetro.Platform
import app.zenmetro.Tagged
import app.lifecycle.Resettable
import io.reactivex.Flowable
import app.mapper.EntityMapper2

/**
 * Keeps courses from the database in a shared per-platform cache, using a flow cache or a Flowable
 * cache depending on which constructor built it.
 */
class CourseCacheSource : Resettable {
    // 0 when backed by a flow cache, 1 when backed by a Flowable cache
    val kind: Int
    val courseDao: CourseSyncRepository2
    val dbCache: Any
    val entityMapper: EntityMapper2

    /**
     * Calling reset() here means the cache is filled before any observe call reads it.
     */
    constructor(courseDao: CourseSyncRepository2, dbCache: Tagged, entityMapper: EntityMapper2) {
        kind = 1
        this.courseDao = courseDao
        this.dbCache = dbCache
        this.entityMapper = entityMapper
        reset()
    }

    /**
     * Same as the other constructor, but the MeditationCache type picks the flow-based path, kind
     * 0.
     */
    constructor(courseDao: CourseSyncRepository2, dbCache: MeditationCache, entityMapper: EntityMapper2) {
        kind = 0
        this.courseDao = courseDao
        this.dbCache = dbCache
        this.entityMapper = entityMapper
        reset()
    }

    /**
     * distinctUntilChanged drops database emissions that map to an equal result, so subscribers
     * see only real changes.
     */
    fun createCourseStream(): Flowable<*> =
            courseDao.observeCourses().map(MappingAdapter(MomentIdMapper(this, 0), 7))
                    .distinctUntilChanged()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    /**
     * Both paths read through the cached course stream and fall back to a fresh query only when
     * nothing is cached under Platform.COURSES.
     */
    fun observeMoment(momentId: String): Flowable<*> {
        when (kind) {
            0 -> {
                val cache = dbCache as MeditationCache
                val query = courseDao.observeCoursesFlow()
                val courses = u00.m.n(FlowAdapter(query, this, 12))
                val cached = cache.getFlowOrDefault(Platform.COURSES, courses)
                return fr.b_2.r(u00.m.n(u00.m.n(MomentFilterFlow(cached, momentId, 0))))
            }
            else -> {
                val stream = createCourseStream()
                // The fresh stream is built eagerly even when a cached entry exists, because it is
                // passed as the default value.
                val cached = (dbCache as MeditationStore).getListOrDefault(Platform.COURSES, stream)
                return cached.map(MappingAdapter(DatabaseQueryTask(momentId, 28), 9))
                        .distinctUntilChanged()
            }
        }
    }

    /**
     * Kind 0 goes through a suspend lambda, while kind 1 reuses the cached list stream and maps
     * each item with MomentIdMapper.
     */
    fun observeCourse(): Flowable<*> {
        when (kind) {
            0 -> {
                val lambda = ActionSuspendLambda(this, null, 0)
                return fr.b_2.r(u00.m.n(SuspendFlowAdapter(lambda)))
            }
            else -> {
                val stream = createCourseStream()
                val cached = (dbCache as MeditationStore).getListOrDefault(Platform.COURSES, stream)
                        .t()
                        .m()
                // The same value is given as both the concurrency and the prefetch size for the
                // mapped stream.
                val bufferSize = Flowable.a
                return cached.u(MappingAdapter(MomentIdMapper(this, 2), 11), bufferSize, bufferSize)
                        .distinctUntilChanged()
            }
        }
    }

    /**
     * Replaces the entry for Platform.COURSES, so later observers share one query rather than each
     * opening its own.
     */
    override fun reset() {
        when (kind) {
            0 -> {
                val cache = dbCache as MeditationCache
                val query = courseDao.observeCoursesFlow()
                val courses = u00.m.n(FlowAdapter(query, this, 12))
                cache.cacheFlow(Platform.COURSES, courses)
            }
            else -> {
                val stream = createCourseStream()
                (dbCache as MeditationStore).cacheList(Platform.COURSES, stream)
            }
        }
    }
}
