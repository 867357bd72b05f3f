/*
 * Builds lists of AuthorDetailsEntity for a course or a pack from two sources: the DAO's author
 * rows and an author map held in the shared MeditationCache. The constructor registers one cache
 * source per key, each built from a DAO flow wrapped in IndexedFlow, BatchWrapper and FlowAdapter
 * with this repository passed in. The getters later read those same keys. Each getter waits for a
 * non-null cached map, maps the DAO rows to details, then sets each detail's type from the cached
 * author with the same authorId, or null if there is no such author.
 */
package app.cache2

import app.author.AuthorDataStore
import app.author.AuthorDetailsEntity
import app.author.AuthorEntity
import app.batch.BatchWrapper
import app.batch.FlowAdapter
import app.cache.query.AuthorCourseDao
import app.cache.query.IndexedFlow
import app.content.model.AuthorTypeLookup
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.AuthorsForPacksKey
import app.zenmetro.MeditationCache
import app.favorites.SuspendLambdaDispatcher
import app.mapper.EntityMapper2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first

class CourseAuthorRepository(
    val authorDao: AuthorCourseDao,
    val dbCache: MeditationCache,
    val entityMapper: EntityMapper2) : AuthorDataStore  {

    /**
     * Runs during construction, so both keys are registered before any getter can be called on
     * this instance.
     */
    init {
        registerCacheSources()
    }

    /**
     * The lookup itself is not done here; the ids, this repository and selector 19 are handed to
     * SuspendLambdaDispatcher.
     */
    override fun getAuthorsByIds(ids : List<String>): fw.v_2<*> {
        return l20.g_2.j0(EmptyCoroutineContext, SuspendLambdaDispatcher(19, this, ids, null))
    }

    override fun registerCacheSources() {
        val courseAuthors = u00.m.n(authorDao.getAuthorCourseFlow())
        // The course and pack registrations differ only in DAO flow, cache key and the selector
        // numbers given to each wrapper.
        dbCache.register(AuthorsForCoursesKey, FlowAdapter(BatchWrapper(2, IndexedFlow(courseAuthors, 7)), this, 2))
        val packAuthors = u00.m.n(authorDao.getAuthorPackFlow())
        dbCache.register(AuthorsForPacksKey, FlowAdapter(BatchWrapper(3, IndexedFlow(packAuthors, 8)), this, 3))
    }

    // Waits for the cached author map, then attaches each author's type to the mapped details.
    override fun getCourseAuthors(courseId : String): fw.v_2<List<AuthorDetailsEntity>> {
        return l20.g_2.j0(EmptyCoroutineContext) {
            // Suspends until the key holds a non-null value, so the cast below never sees null.
            val cached = dbCache.observeKey(AuthorsForCoursesKey).first { it != null }
            val authorsByCourse = (cached as Map<String, List<AuthorEntity>>)
            // A course missing from the map gives an empty list, so every detail below gets a null
            // type rather than failing.
            val authors = authorsByCourse[courseId] ?: emptyList()
            val authorCourses = authorDao.getAuthorsForCourse(courseId)
            val details = entityMapper.mapToModels(authorCourses)
            details.map { detail ->
                val author = authors.firstOrNull { it.authorId == detail.authorId }
                val authorType = author?.type
                val authorTypeLookup = if (authorType == null) {
                    null
                } else {
                    AuthorTypeLookup.fromId(authorType.id)
                }
                AuthorDetailsEntity.withType(detail, authorTypeLookup)
            }
        }
    }

    /**
     * Same steps as getCourseAuthors, but with AuthorsForPacksKey and getAuthorsForPack. The
     * output keeps the order of the mapper's details.
     */
    override fun getPackAuthors(packId : String): fw.v_2<List<AuthorDetailsEntity>> {
        return l20.g_2.j0(EmptyCoroutineContext) {
            val cached = dbCache.observeKey(AuthorsForPacksKey).first { it != null }
            val authorsByPack = (cached as Map<String, List<AuthorEntity>>)
            val authors = authorsByPack[packId] ?: emptyList()
            val packAuthors = authorDao.getAuthorsForPack(packId)
            val details = entityMapper.mapToModels(packAuthors)
            details.map { detail ->
                val author = authors.firstOrNull { it.authorId == detail.authorId }
                val authorType = author?.type
                val type = if (authorType == null) null else AuthorTypeLookup.fromId(authorType.id)
                AuthorDetailsEntity.withType(detail, type)
            }
        }
    }

}
