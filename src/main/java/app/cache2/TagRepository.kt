/*
 * Places the mapped list of course tags into a cache under TagsForCoursesKey, built from the tag
 * DAO's stream. The public constructor that is called decides the cache and the stream type. A
 * MeditationCache receives a coroutine Flow, and a MeditationStore receives an Rx Flowable
 * subscribed on the io scheduler. reset runs at construction and can be called again to set the
 * cached stream anew.
 */
package app.cache2

import app.cache.query.CourseTagDao
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.zenmetro.TagsForCoursesKey
import app.lifecycle.Resettable
import app.mapper.EntityMapper2
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// mode 0 works with the coroutine cache, mode 1 with the Rx cache
class TagRepository private constructor(
    private val mode: Int,
    private val tagDao: CourseTagDao,
    private val dbCache: Any,
    private val courseTagWithDetailsMapper: EntityMapper2
)  :Resettable{

    constructor(
        tagDao: CourseTagDao,
        dbCache: MeditationStore,
        courseTagWithDetailsMapper: EntityMapper2
    ) : this(1, tagDao, dbCache, courseTagWithDetailsMapper)

    constructor(
        tagDao: CourseTagDao,
        dbCache: MeditationCache,
        courseTagWithDetailsMapper: EntityMapper2
    ) : this(0, tagDao, dbCache, courseTagWithDetailsMapper)

    /**
     * init runs after the primary constructor has assigned mode and dbCache, so the cast in reset
     * matches the cache type that was passed in.
     */
    init {
        reset()
    }

    override fun reset() {
        when (mode) {
            // Each emission drops null rows and then duplicates before mapping; for example, rows
            // [a, null, a] become [a]. distinctUntilChanged then skips a mapped list equal to the
            // previous one.
            0 -> (dbCache as MeditationCache).cacheSet(
                TagsForCoursesKey,
                tagDao.getCourseTagDao()
                    .map { it.filterNotNull() }
                    .map { it.distinct() }
                    .map { courseTagWithDetailsMapper.mapToModels(it) }
                    .distinctUntilChanged()
            )
            else -> (dbCache as MeditationStore).cacheSet(
                TagsForCoursesKey,
                tagDao.getCourseTagFlowable()
                    .map { it.filterNotNull() }
                    .map { it.distinct() }
                    .map { courseTagWithDetailsMapper.mapToModels(it) }
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
            )
        }
    }
}
