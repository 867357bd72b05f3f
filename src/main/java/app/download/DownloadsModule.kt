package app.download

import androidx.work.WorkManager
import app.data.cache.GarraFenPreferencesCacheEntityMapper
import app.home.state.ObserveLocalSettingsUseCase2
import app.home.state.SetOtherBooleanSettingUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.quasania.android.cache.downloadsettings.SmartDownloadSettingsCacheDataStore
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl
import org.quasania.android.cache.reflection.ReflectionExpiryDateCacheImpl
import org.quasania.android.cache.reflection.garrafen.GarraFenPreferencesCacheDataStore
import app.workers2.GarraFenTrackScheduler
import preferences.DailyWisdomPreferencesCache
import reflections.ReflectionsRepository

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
}
