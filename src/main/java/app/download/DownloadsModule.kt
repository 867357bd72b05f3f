package app.download

import androidx.work.WorkManager
import app.data.cache.GarraFenPreferencesCacheEntityMapper
import app.home.state.ObserveLocalSettingsUseCase2
import app.home.state.SetOtherBooleanSettingUseCase
import app.author.AuthorDataMapper
import app.cache.download.DownloadSettingsRepository
import app.cache.trackdownload.RemoveDownloadedTracksScheduler
import app.cache.trackdownload.TrackDownloadScheduler
import app.cache.trackdownload.UpdateThumbnailsScheduler
import app.collection.ItemTypeMapper
import app.course.download.ObserveDownloadStateUseCase
import app.course7.CourseRepository
import app.course7.CourseResponseMapper
import app.downloads.OfflineContentManager
import app.offline.ObserveDownloadedCoursesUseCase
import app.offline.ObserveDownloadedPlaylistsUseCase
import app.reflection2.DefaultReflectionIdInjectablePrimitive
import app.screenshot.ScreenshotSaver
import app.subscription2.DownloadQueue
import dailytrack.DailyTrackScheduler
import dao.PlaylistItemDao
import data.mapper.item.ItemDataMapper
import data.mapper.item.ItemSummaryMapper
import filemanager.FileManager
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.quasania.android.cache.downloadsettings.SmartDownloadSettingsCacheDataStore
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import org.quasania.android.cache.reflection.ReflectionExpiryDateCacheImpl
import org.quasania.android.cache.reflection.garrafen.GarraFenPreferencesCacheDataStore
import app.workers2.GarraFenTrackScheduler
import partialcourse.PartialCourseDataStore
import partialcourse.PartialCourseDataStoreImpl
import preferences.DailyWisdomPreferencesCache
import reflections.ReflectionsRepository
import trackdownload.TrackDownloadCache

/**
 * The downloads' Koin definitions, as the app's modules define them: the smart download settings
 * kept in their DataStore file, and the ids of the tracks downloaded for each container, which the
 * offline content manager removes with the container, and the home-loaded setting's use cases the
 * paused download prompt (DownloadDependencies) resets and waits on.
 */
val downloadsModule: Module = module {
    single { SmartDownloadSettingsCacheDataStore(androidContext()) }
    single { RemoveDownloadedTracksCacheImpl(get()) }
    factory { ObserveLocalSettingsUseCase2(get(), get(), get()) }
    factory { SetOtherBooleanSettingUseCase(get(), get(), get()) }
    // The Daily Wisdom side: its refresh is scheduled on WorkManager; the reflections come from
    // the backend (DataMapper(1) maps them), with their expiry date and preferences kept here.
    single { GarraFenTrackScheduler(WorkManager.getInstance(androidContext())) }
    single { ReflectionsRepository(get(), get(), get(), app.mapping2.DataMapper(1), 1) }
    single { ReflectionExpiryDateCacheImpl(get()) }
    single { DailyWisdomPreferencesCache(get<GarraFenPreferencesCacheDataStore>(), get<GarraFenPreferencesCacheEntityMapper>()) }

    // The offline content (di8 ServiceDefinitions4 18, in its constructor order) and what it takes:
    // the course service with its response mapper (di8 DefinitionFactory2 17), the clips' store, the
    // download folder, the work schedulers and the mappers (DefinitionFactory2 15).
    single { CourseResponseMapper() }
    single { CourseRepository(get(), get(), get(), get(), get<CourseResponseMapper>()) }
    single<PartialCourseDataStore> { PartialCourseDataStoreImpl(get<PlaylistItemDao>(), get()) }
    single { FileManager(androidContext()) }
    single { TrackDownloadScheduler(WorkManager.getInstance(androidContext()), TrackDownloadCache) }
    single { RemoveDownloadedTracksScheduler(WorkManager.getInstance(androidContext())) }
    single { UpdateThumbnailsScheduler(WorkManager.getInstance(androidContext())) }
    single { DailyTrackScheduler(WorkManager.getInstance(androidContext())) }
    single { ScreenshotSaver(androidApplication(), TrackDownloadCache) }
    single { DefaultReflectionIdInjectablePrimitive() }
    single { ItemDataMapper(AuthorDataMapper(), ItemTypeMapper()) }
    single { ItemSummaryMapper() }
    single {
        OfflineContentManager(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // The download settings (di8 ServiceDefinitions4 11) and the download use cases that
    // DownloadDependencies and the snack bar take.
    single { DownloadSettingsRepository(get(), get(), get(), get(), get(), DownloadQueue.instance) }
    factory { ObserveDownloadStateUseCase(get(), get(), get(), get()) }
    factory { ObserveDownloadedCoursesUseCase(get(), get(), get()) }
    factory { ObserveDownloadedPlaylistsUseCase(get(), get(), get()) }
}
