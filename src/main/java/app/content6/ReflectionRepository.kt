/*
 * Exposes reflections and preferences as Rx streams built over a remote service, local stores and
 * caches, handing each step to ReflectionPipelineStep or ReflectionUpdateTask by selector number.
 * observeReflections reads the cached items and, if the cache starts out empty, runs
 * refreshReflections before reading again. It then resolves the items into course data that
 * updates as the stores change.
 */
package app.content6

import app.cache2.CourseCacheSource
import app.cache2.ReflectionCacheRepository
import app.course3.CourseDataModel
import app.functions4.CourseDataStore
import app.content6.GarraFenPreferencesDataModel as GarraFenPreferences
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.mapping5.DataMapper
import org.quasania.android.cache.reflection.ReflectionExpiryDateCacheImpl
import org.quasania.android.cache.reflection.playerstate.IsDefaultReflectionPlayedCacheImpl
import partialcourse.PartialCourseDataStore
import preferences.DailyWisdomPreferencesCache
import reflections.ReflectionsRepository
import app.workers2.GarraFenWorkConstraints

/**
 * The fields are public because ReflectionPipelineStep and ReflectionUpdateTask reach every store
 * and cache through this owner.
 */
class ReflectionRepository(
    val reflectionService: ReflectionsRepository,
    val reflectionDataStore: ReflectionCacheRepository,
    val partialCourseDataStore: PartialCourseDataStore,
    val momentDataStore: CourseCacheSource,
    val courseDataStore: CourseDataStore,
    val dataMapper: DataMapper<*, *>,
    val updateReflectionScheduler: GarraFenWorkConstraints,
    val reflectionExpiryDateCache: ReflectionExpiryDateCacheImpl,
    val isDefaultReflectionPlayedCache: IsDefaultReflectionPlayedCacheImpl,
    val garraFenPreferencesCache: DailyWisdomPreferencesCache,
    val garraFenPreferencesDataMapper: GarraFenPreferencesMapper,
) {
    fun observeGarraFenPreferences(): Flowable<Any> {
        // distinctUntilChanged drops repeated equal values before mapping. The !! throws if step
        // 4's mapper returns null.
        val preferences: Flowable<Any> = garraFenPreferencesCache.observe().distinctUntilChanged()
        return preferences.map { ReflectionPipelineStep(this, 4).invoke(it)!! }
    }

    fun observeReflections(): Flowable<List<CourseDataModel>> {
        val fetchDb: Flowable<List<ReflectionItemDataModel>> = reflectionDataStore.getCachedReflections()
        val fetchAPI = { refreshReflections() }
        // Only the first emission decides the branch. An error or an empty stream both become an
        // empty list, which sends the call to the API refresh first.
        val firstCached = fetchDb.onErrorReturnItem(emptyList()).first(emptyList())
        // The first cached list chooses between the database and the API refresh: with nothing
        // stored, the reflections are fetched first.
        val reflectionItems = firstCached.flatMapPublisher { if (it.isEmpty()) fetchAPI().andThen(fetchDb) else fetchDb }
        val resolveItems = ReflectionPipelineStep(this, 1)
        // switchMap drops the content lookup for an older item list as soon as a newer list
        // arrives, and distinctUntilChanged suppresses repeated equal results.
        @Suppress("UNCHECKED_CAST")
        return reflectionItems.switchMap { resolveItems.invoke(it) as Flowable<List<CourseDataModel>> }.distinctUntilChanged()
    }

    /**
     * The defer makes add run on each subscription rather than when this method is called.
     */
    fun createPreferencesAction(preferences: GarraFenPreferences): Completable = Completable.defer {
        garraFenPreferencesCache.add(preferences)
    }

    fun refreshReflections(): Completable {
        val response = reflectionService.observeReflections()
        val saveReflections = ReflectionPipelineStep(this, 0)
        // Each response the service emits is saved by step 0. The returned Completable finishes
        // only when the service stream ends and every save has completed, and it fails if any of
        // them fails.
        return response.flatMapCompletable { saveReflections.invoke(it) as Completable }
    }
}
