/*
 * Produces one dependency per call, with the branch fixed by the index given at construction, so
 * each instance stands for one definition. Most branches call scope.b for AppDatabase and return
 * one of its DAO getters. Index 15 instead builds the AppDatabase itself, and indices 17 to 20
 * construct a repository, a data source, a store and a cache. The parameters argument is never
 * read, so each result depends only on index and scope.
 */
package app.di8

import app.android.context.ComposeHelpers
import app.author.AuthorDataStore
import app.cache.factories.CacheRepository
import app.cache2.BackgroundAudioRepository
import app.cache2.CollectionBinder
import app.cache2.CourseCacheSource
import app.cache2.ReflectionCacheRepository
import app.cache2.RemoteSettingsCache
import app.cache2.TagRepository
import app.cache2.PrileRaRepository
import app.cache2.UserRepository
import app.cache2.WidgetRepository
import app.content2.ItemRepository
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.zenmetro.Tagged
import app.database.RealtimeDatabaseSource
import app.functions4.CourseDataStore
import app.lifecycle.Resettable
import app.metadata.EnumMetadata
import app.playlist2.RemoteSource
import org.quasania.android.cache.db.AppDatabase

// Koin factory/single definitions, the one to run is chosen by index.
class DefinitionDispatcher2(val index: Int) : Function2<t30.a, p30.a, Any> {
    /**
     * The when has thirty branches: indices 0 through 28 each map to one result, and every other
     * value goes to else.
     */
    override operator fun invoke(scope: t30.a, parameters: p30.a): Any {
        return when (index) {
            // Each DAO branch repeats the same scope.b call for AppDatabase and then calls one
            // getter on it, so changing which database class is requested means editing every such
            // line.
            0 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getCustomNameDao()
            1 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getPriroRioDao()
            2 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getBackgroundAudiosDao()
            3 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getPlaylistSessionDao()
            4 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getQuoteDao()
            5 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getAuthorDao()
            6 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getTagDao()
            7 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getCaldeLixDao()
            8 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getCollectionDao()
            9 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getProgramUnitDao()
            10 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getProgramDao()
            11 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getProgramPartDao()
            12 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getUserDao()
            13 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getPartialCourseDao()
            14 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getReflectionDao()
            // This is the only branch that creates an AppDatabase rather than requesting one; it
            // passes the context that ComposeHelpers.getContext takes from the scope.
            15 -> AppDatabase.Companion.create(ComposeHelpers.getContext(scope))
            16 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getPlaybackHistoryDao()
            // CacheRepository gets the database, Tagged, MeditationCache and thirteen more values,
            // each requested under its concrete class but typed as Resettable and combined through
            // b0_2.k, so adding a resettable store means adding one more such argument here.
            17 -> CacheRepository(scope.b<AppDatabase>(AppDatabase::class, null, null), scope.b<Tagged>(Tagged::class, null, null), scope.b<MeditationCache>(MeditationCache::class, null, null), kotlin.collections.b0_2.k(scope.b<Resettable>(ItemRepository::class, null, null), scope.b<Resettable>(CourseDataStore::class, null, null), scope.b<Resettable>(CourseCacheSource::class, null, null), scope.b<Resettable>(AuthorDataStore::class, null, null), scope.b<Resettable>(WidgetRepository::class, null, null), scope.b<Resettable>(ReflectionCacheRepository::class, null, null), scope.b<Resettable>(RemoteSettingsCache::class, null, null), scope.b<Resettable>(UserRepository::class, null, null), scope.b<Resettable>(RemoteSource::class, null, null), scope.b<Resettable>(CollectionBinder::class, null, null), scope.b<Resettable>(TagRepository::class, null, null), scope.b<Resettable>(BackgroundAudioRepository::class, null, null), scope.b<Resettable>(PrileRaRepository::class, null, null)))
            18 -> RealtimeDatabaseSource(scope.b<EnumMetadata>(EnumMetadata::class, null, null))
            // MeditationStore is referenced without parentheses, so this returns the object
            // declaration's single instance rather than a new one.
            19 -> MeditationStore
            // A new MeditationCache is constructed each time this branch runs.
            20 -> MeditationCache()
            21 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getFaqDao()
            22 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getDailyCourseDao()
            23 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getDao()
            24 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getFavoriteCourseDao()
            25 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getUserProgressDao()
            26 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getPlaylistDao()
            27 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getPackDao()
            // Any index above 28 or below 0 reaches the else branch, which returns the course
            // more-info DAO.
            28 -> scope.b<AppDatabase>(AppDatabase::class, null, null).getFileDao()
            else -> scope.b<AppDatabase>(AppDatabase::class, null, null).getCourseMoreInfoDao()
        }
    }
}
