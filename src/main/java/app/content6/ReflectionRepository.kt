package app.content6

import app.cache2.CourseCacheSource
import app.cache2.ReflectionCacheRepository
import app.functions4.CourseDataStore
import garrafen.GarraFenPreferences
import fetch.FetchSourceSelector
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
 * Coordinates reflection data between the remote service, local caches and the scheduler.
 */
class ReflectionRepository(
    val reflectionService: ReflectionsRepository,
    val reflectionDataStore: ReflectionCacheRepository,
    val partialCourseDataStore: PartialCourseDataStore,
    val momentDataStore: CourseCacheSource,
    val courseDataStore: CourseDataStore,
    val dataMapper: DataMapper,
    val updateReflectionScheduler: GarraFenWorkConstraints,
    val reflectionExpiryDateCache: ReflectionExpiryDateCacheImpl,
    val isDefaultReflectionPlayedCache: IsDefaultReflectionPlayedCacheImpl,
    val garraFenPreferencesCache: DailyWisdomPreferencesCache,
    val garraFenPreferencesDataMapper: GarraFenPreferencesMapper,
) {
    fun observeGarraFenPreferences(): io.reactivex.rxjava3.core.Flowable {
        val preferences: io.reactivex.rxjava3.core.Flowable = garraFenPreferencesCache.observe().r()
        // Preferences from the cache are mapped through selector 4, the data mapper branch.
        return preferences.map(ReflectionFunctionAdapter(ReflectionPipelineStep(this, 4), 5))
    }

    fun observeReflections(): io.reactivex.rxjava3.core.Flowable {
        val fetchDb: g_2 = reflectionDataStore.observeReflectionItems()
        val fetchAPI = { refreshReflections() }
        // Only the first cached emission is taken, with an empty list if the store errors, to
        // decide whether to fetch.
        val firstCached = fetchDb.s(emptyList<ReflectionItemDataModel>()).m()
        val sourceSelector = FetchSourceSelector(fetchAPI, fetchDb, 0)
        // The source selector receives the first cached list and chooses between the database and
        // the API refresh.
        val reflectionItems: g_2 = firstCached.J { sourceSelector.invoke(it) }
        val resolveItems = ReflectionPipelineStep(this, 1)
        // Every emitted list is then expanded into full courses, clips and moments.
        return reflectionItems.J { resolveItems.invoke(it) }.r()
    }

    fun createPreferencesAction(preferences: GarraFenPreferences): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer {
        garraFenPreferencesCache.add(preferences)
    }

    fun refreshReflections(): io.reactivex.rxjava3.core.Completable {
        val response: v_2 = reflectionService.getReflections()
        val saveReflections = ReflectionPipelineStep(this, 0)
        // The network response is saved through selector 0, which writes reflections and their
        // expiry timestamp.
        return pw.a(6, response) { saveReflections.invoke(it) }
    }
}
