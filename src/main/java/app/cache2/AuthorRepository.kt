package app.cache2

import app.author.AuthorDataStore
import app.author.AuthorDetailsEntity
import app.authorstreams.AuthorStreamFunction
import app.cache.query.AuthorCourseDao
import app.cache.query.KeyedQueryFunction
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.AuthorsForPacksKey
import app.zenmetro.MeditationStore
import app.zenmetro.MeditationStoreImpl
import app.mapper.EntityMapper2
import app.funcref.RepositoryFunctionReference
import app.tasks.RepositoryTask
import reactive.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Class that provides implementation for author data store.
 */
class AuthorRepository(
    val authorDao: AuthorCourseDao,
    val dbCache: MeditationStore,
    val entityMapper: EntityMapper2
) : AuthorDataStore {

    init {
        // Runs from the constructor, so the cached flows are registered before any getter can
        // observe their keys.
        setupCaches()
    }

    override fun getAuthorsByIds(ids: List<String>): Single<List<AuthorDetailsEntity>> {
        // The task runs on the io scheduler, off the subscribing thread.
        return Single.fromCallable(RepositoryTask(6, this, ids))
            .subscribeOn(Schedulers.io())
    }

    override fun setupCaches() {
        val authorsForCoursesFlow = authorDao.getAuthorCourseSourceFlow()
            .toFlowable()
            .observeOn(Schedulers.io())
            .map(AuthorStreamFunction(17))
            .map(AuthorStreamFunction(18))
            .map(
                RepositoryFunctionReference(
                    1,
                    this,
                    AuthorRepository::class.java,
                    "mapAuthorForCourses",
                    "mapAuthorForCourses(Ljava/util/Map;)Ljava/util/Map;",
                    0,
                    25
                )
            )
        // The cast throws if the injected store is any other MeditationStore implementation; the
        // getters make the same cast.
        val cacheStore = dbCache as MeditationStoreImpl
        // Stores the flow under the courses key; getAuthorsForCourse reads this same key back.
        cacheStore.cacheSet(AuthorsForCoursesKey, authorsForCoursesFlow)

        val authorsForPackFlow = authorDao.getAuthorCourseSource()
            .toFlowable()
            .observeOn(Schedulers.io())
            .map(AuthorStreamFunction(13))
            .map(AuthorStreamFunction(16))
            .map(
                RepositoryFunctionReference(
                    1,
                    this,
                    AuthorRepository::class.java,
                    "mapAuthorForPacks",
                    "mapAuthorForPacks(Ljava/util/Map;)Ljava/util/Map;",
                    0,
                    26
                )
            )

        // Pack flow goes under its own key so pack and course lookups never share cached maps.
        cacheStore.cacheSet(AuthorsForPacksKey, authorsForPackFlow)
    }

    override fun getAuthorsForCourse(courseId: String): Single<List<AuthorDetailsEntity>> {
        // The filter then toSingle takes the first cached value passing the check, so the Single
        // waits until such a value arrives.
        val cachedAuthors = (dbCache as MeditationStoreImpl).observeKey(AuthorsForCoursesKey)
            .filter(AuthorStreamFunction(15))
            .toSingle()
            .subscribeOn(Schedulers.io())

        return cachedAuthors
            .map(KeyedQueryFunction(courseId, 22))
            .map(AuthorListMapper(this, courseId, 1))
            .subscribeOn(Schedulers.io())
    }

    override fun getAuthorsForPack(packId: String): Single<List<AuthorDetailsEntity>> {
        val cachedAuthors = (dbCache as MeditationStoreImpl).observeKey(AuthorsForPacksKey)
            .filter(AuthorStreamFunction(14))
            .toSingle()
            .subscribeOn(Schedulers.io())

        return cachedAuthors
            .map(KeyedQueryFunction(packId, 21))
            .map(AuthorListMapper(this, packId, 0))
            .subscribeOn(Schedulers.io())
    }
}
