/*
 * Keeps two cached author streams in the store: authors per course, keyed by course id, and
 * authors per pack, keyed by pack hash. Both are built and registered when the repository is
 * constructed. The course and pack getters wait for the first non-empty map, take the list for the
 * requested id, and pass it to AuthorListMapper, which loads detail rows from the DAO and attaches
 * each author's type. getAuthorsByIds skips the cache and queries the DAO directly.
 */
package app.cache2

import app.author.AuthorDataStore
import app.author.AuthorDetailsEntity
import app.author.AuthorEntity
import app.author.AuthorTypeLookup
import app.cache.query.AuthorCourseDao
import app.content.model.InstructorRole as SpeakerRole
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.AuthorsForPacksKey
import app.zenmetro.MeditationStore
import app.zenmetro.MeditationStore as MeditationStoreImpl
import app.mapper.EntityMapper2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Class that provides implementation for author data store.
 */
class AuthorRepository(
    val authorDao: AuthorCourseDao,
    val dbCache: MeditationStore,
    val entityMapper: EntityMapper2
) : AuthorDataStore {

    /**
     * Registering the caches here means both keys are set before any getter can observe them.
     */
    init {
        setupCaches()
    }

    /**
     * Each row becomes a details entity with a null type, and ids with no row produce nothing. For
     * example, 1500 ids run three queries of 700, 700 and 100.
     */
    override fun getAuthorsByIds(ids: List<String>): Single<List<AuthorDetailsEntity>> {
        return Single.fromCallable {
            // Ids are queried in batches of at most 700; no ids query nothing.
            ids.chunked(700).flatMap { authorDao.getAuthorsDetailsEntitiesByIds(it) }
                .map { AuthorDetailsEntity(it.author.id, it.author.name, it.details.bio, it.details.imageUri, null) }
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The LinkedHashMap keeps courses in the order they first appear. An author listed twice for
     * one course is kept once.
     */
    override fun setupCaches() {
        val authorsForCoursesFlow = authorDao.getAuthorCoursesFlow()
            .observeOn(Schedulers.io())
            .map { rows -> rows.groupByTo(LinkedHashMap()) { it.authorCourse.courseId } }
            .map { byCourse -> byCourse.mapValues { (_, rows) -> rows.distinctBy { it.author.id } } }
            .map(::mapAuthorForCourses)
        // getAuthorsForCourse reads this flow back through the same key.
        val cacheStore = dbCache as MeditationStoreImpl
        cacheStore.cacheSet(AuthorsForCoursesKey.INSTANCE, authorsForCoursesFlow)

        // Pack rows are grouped by packHash, which getAuthorsForPack later matches against its
        // packId.
        val authorsForPackFlow = authorDao.getAuthorCourseSource()
            .observeOn(Schedulers.io())
            .map { rows -> rows.groupByTo(LinkedHashMap()) { it.authorPack.packHash } }
            // Repeat authors of a pack are dropped (the first of each id stays), then sorted by position.
            .map { byPack -> byPack.mapValues { (_, rows) -> rows.distinctBy { it.author.id }.sortedBy { it.authorPack.position } } }
            .map(::mapAuthorForPacks)

        cacheStore.cacheSet(AuthorsForPacksKey.INSTANCE, authorsForPackFlow)
    }

    // Roles that are not recognised fall back to Speaker; a repeated author keeps its first role.
    fun mapAuthorForCourses(authors: Map<String, List<AuthorForCourseEntity>>): Map<String, List<AuthorEntity>> =
        authors.mapValues { (_, rows) ->
            rows.map { AuthorEntity(it.author.id, it.author.name, AuthorTypeLookup.findTypeById(it.authorCourse.type) ?: SpeakerRole.Speaker) }
                .distinctBy { it.authorId }
        }

    /**
     * Works like mapAuthorForCourses, but takes the role from the pack link row.
     */
    fun mapAuthorForPacks(authors: Map<String, List<AuthorForPackEntity>>): Map<String, List<AuthorEntity>> =
        authors.mapValues { (_, rows) ->
            rows.map { AuthorEntity(it.author.id, it.author.name, AuthorTypeLookup.findTypeById(it.authorPack.type) ?: SpeakerRole.Speaker) }
                .distinctBy { it.authorId }
        }

    /**
     * Only the first non-empty map is used, and later cache updates are ignored. A course missing
     * from that map still goes through AuthorListMapper with kind 1, as an empty list.
     */
    override fun getAuthorsForCourse(courseId: String): Single<List<AuthorDetailsEntity>> {
        val cachedAuthors = ((dbCache as MeditationStoreImpl).observeKey(AuthorsForCoursesKey.INSTANCE) as Flowable<Map<String, List<AuthorEntity>>>)
            .filter { it.isNotEmpty() }
            .firstOrError()
            .subscribeOn(Schedulers.io())

        return cachedAuthors
            .map { it[courseId] ?: emptyList() }
            .map(AuthorListMapper(this, courseId, 1))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Works like getAuthorsForCourse, but reads the pack map and uses AuthorListMapper kind 0.
     */
    override fun getAuthorsForPack(packId: String): Single<List<AuthorDetailsEntity>> {
        val cachedAuthors = ((dbCache as MeditationStoreImpl).observeKey(AuthorsForPacksKey.INSTANCE) as Flowable<Map<String, List<AuthorEntity>>>)
            .filter { it.isNotEmpty() }
            .firstOrError()
            .subscribeOn(Schedulers.io())

        return cachedAuthors
            .map { it[packId] ?: emptyList() }
            .map(AuthorListMapper(this, packId, 0))
            .subscribeOn(Schedulers.io())
    }
}
