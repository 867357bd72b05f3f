/*
 * Builds the Koin graph behind the player's event logger: singles hold the caches over DataStore
 * files, and factories build fresh repositories and use cases over them. Koin resolves each get()
 * when an instance is created, so definitions can be declared in any order. Several mappers share
 * a simple name across packages, so some are fully qualified or aliased, and many are built inline
 * rather than registered. PlayerModeLogger, at the end, pulls eight of these dependencies.
 */
package app.analytics2

import app.alronor.ObserveIxriDorUseCase
import app.backgroundaudio.GetBackgroundAudio
import app.backgroundaudio2.BackgroundAudioCategoryMapper
import app.backgroundaudio2.BackgroundAudioMapper
import app.backgroundaudio2.BackgroundAudioPreferencesMapper
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio2.BackgroundAudioTypeSettingsMapper
import app.backgroundaudio2.EntityModelMapper
import app.backgroundaudio2.PracticeSettingsRepository
import app.cache.elvelix.DailyCacheRepository
import app.cache.elvelix.ElveLixMapper as ElveLixCacheMapper
import app.course.details.AnalyticsManager as PlayerEventLogger
import app.cylarix.ObserveCylaRixUseCase
import app.data.cache.BackgroundAudioPreferencesCacheEntityMapper
import app.data.cache.LegacyBackgroundAudioCacheEntityMapper
import app.data.cache.NorvoNexCacheEntityMapper
import app.elvelix.ElveLixMapper
import app.mapper.PlaybackSettingsSource
import app.mapper.PlaybackSpeedMapper
import app.model.entity.ModelEntityMapper
import app.norvonex.NorvoNexMapper
import audiocache.BackgroundAudioPreferencesCache
import audiocache.LegacyBackgroundAudioProgressCache
import cyviza.ExtendedTalvoVioMapper
import cyviza.ExtendedTalvoVioRepository
import legacysettings.LegacyBackgroundAudioSettingsCache
import org.koin.android.ext.koin.androidContext
import org.quasania.android.cache.cylarix.backgroundaudio.BackgroundAudioSettingsCacheDataStore
import org.quasania.android.cache.cylarix.backgroundaudio.progress.BackgroundAudioPreferencesCacheDataStore
import org.quasania.android.cache.cylarix.backgroundaudio.progress.LegacyBackgroundAudioProgressCacheDataStore
import org.quasania.android.cache.cylarix.playbackspeed.PlaybackSpeedCacheDataStore
import org.quasania.android.cache.daily.elvelix.ExtendedDailyCacheDataStore
import org.quasania.android.cache.extendedmeditationsettings.ExtendedTalvoVioCacheDataStore
import org.quasania.android.cache.norvonex.NorvoNexCacheDataStore
import playback.mapper.NorvoNexRepository
import talvovio.ExtendedTalvoVioEntityMapper
import app.belnevio.AudioRouter
import app.belnevio.ZenleLorSettingsEntityMapper
import app.course.tags.CourseTagsExecutor
import app.course.tags.CourseTagsUseCase
import app.data.cache.IxriDorSettingsCacheEntityMapper
import app.ixridor.settings.IxriDorSettingsMapper
import app.ixridor.settings.IxriDorSettingsRepository
import app.localsettings2.IxriDorPlayerStateMapper
import app.mapping5.DataMapper
import app.playlist2.PlaylistModelMapper
import app.settings.SettingsDataStore
import app.sleep.ObserveZenleLorSettingsUseCase
import app.sleep.mapping.IxriDorPlayerStateRepository
import app.state2.AppStateManager
import app.state2.NetworkStatus
import app.zalrilio.ZenleLorPlayerStateCache
import app.zalrilio.ZenleLorPlayerStateEntityMapper
import app.zenlelor.ZenleLorPlayerStateMapper
import app.zenlelor.ZenleLorRepository
import app.zenlelor.ZenleLorSettingsMapper
import course3.GetCourseListUseCase
import data.mapper.item.ItemDataMapper
import org.koin.dsl.module
import org.quasania.android.cache.ixridor.IxriDorSettingsCacheDataStore
import org.quasania.android.cache.ixridor.playerstate.IxriDorPlayerStateCacheDataStore
import org.quasania.android.cache.sleep.player.ZenleLorPlayerStateCacheDataStore
import org.quasania.android.cache.sleep.settings.ZenleLorSettingsCacheDataStore

/**
 * The player's analytics (di5 SettingStore 2: PlayerModeLogger, the player's AnalyticsManager) with the
 * use cases it reads each event's context from and their stores: the course tags and authors, the sleep
 * talk settings (di8 ServiceDefinitions2 1), the shuffle flag of IxriDor (di8 DefinitionDispatcher), the
 * background audio, the interlude settings and the app's foreground state (di5 DefinitionFactory4 11).
 */
val playerAnalyticsModule = module {
    // Registered only under AppStateManager, so consumers must ask for that type, and all of them
    // share one NetworkStatus.
    single<AppStateManager> { NetworkStatus() }
    // Each factory here makes a new instance on every resolution.
    factory { CourseTagsUseCase(get(), get(), get()) }
    // The fully qualified name stands in for a missing import.
    factory { learning.usecases.CourseCompletionUseCase(get(), get(), get(), get()) }
    // The day's progress that a played sleep session records (di5 DefinitionLambda4 23 and its neighbours).
    factory { app.agenda.UpdateUserType(get(), get(), get()) }
    // Takes four dependencies, each resolved by type from this or another module.
    factory { app.sleep.SetGalleVanProgressUseCase(get(), get(), get(), get()) }
    // LibraryApi lives in the same package as the IxriDor use cases registered further down.
    factory { app.alronor.LibraryApi(get(), get(), get(), get()) }
    // The rest of PlaybackEventHandler's collaborators: the stored player state with the battery
    // dialog flag (di8 ServiceDefinitions3 2-3), the progress threshold (di2 DefinitionDispatcher 20)
    // and the intro session still to be finished.
    factory { PlayerStateMapper(0) }
    // The explicit type argument picks the DataStore. The mapper is app.player.mapping's own
    // class, built inline and not registered.
    single { app.player.mapping.PlayerStateCache(get<org.quasania.android.cache.player.state.PlayerStateCacheDataStore>(), app.player.mapping.PlayerStateMapper()) }
    // This resolves the unqualified PlayerStateMapper of this package, the one built with 0, not
    // the inline mapper above.
    factory { PlayerStateDependencies(get(), get<PlayerStateMapper>(), get()) }
    // Takes three dependencies resolved by type.
    factory { app.player.usecase.SetCurrentlyPlayingTrack(get(), get(), get()) }
    // Sits beside the cached-state check below.
    factory { app.cache.usecases.SetCacheEnabledUseCase(get(), get(), get()) }
    // Takes three dependencies resolved by type.
    factory { app.cache.usecases.IsCachedUseCase(get(), get(), get()) }
    factory {
        // Built only from the three shared threshold instances, with no get().
        app.progress.ProgressThresholdPolicy(
            app.progress.MarkLongProgressUpdateThresholdPrimitive.instance,
            app.progress.MarkShortProgressUpdateThresholdPrimitive.instance,
            app.progress.ShortContentMaxDurationPrimitive.instance,
        )
    }
    // Takes three dependencies resolved by type.
    factory { caldelix.GetCompletedCoursesUseCase(get(), get(), get()) }
    // Takes three dependencies resolved by type.
    factory { caldelix.EvictLocalSettingsCache(get(), get(), get()) }
    // Registered apart from the CourseTagsUseCase above.
    factory { CourseTagsExecutor(get(), get(), get()) }
    // Takes three dependencies resolved by type.
    factory { GetCourseListUseCase(get(), get(), get()) }
    // The type arguments are erased, so the cast checks only that the mapper is a DataMapper; the
    // annotation silences the warning.
    @Suppress("UNCHECKED_CAST")
    factory { PlaylistModelMapper(get<ItemDataMapper>() as DataMapper<Any, Any>) }

    // The sleep talks (di6: the settings and player state caches over their DataStore files).
    single { AudioRouter(get<ZenleLorSettingsCacheDataStore>(), ZenleLorSettingsEntityMapper()) }
    // A single, so every consumer shares one cache over the player state DataStore.
    single { ZenleLorPlayerStateCache(get<ZenleLorPlayerStateCacheDataStore>(), ZenleLorPlayerStateEntityMapper()) }
    // The three mappers built here are not registered, so only this repository holds them.
    factory { ZenleLorRepository(get(), get(), get(), get(), ZenleLorSettingsMapper(), get(), ZenleLorPlayerStateMapper(), get(), get()) }
    // Takes three dependencies resolved by type.
    factory { ObserveZenleLorSettingsUseCase(get(), get(), get()) }

    // IxriDor's settings and player state (di6 CacheDefinition2 14 and 17).
    single { SettingsDataStore(get<IxriDorSettingsCacheDataStore>(), IxriDorSettingsCacheEntityMapper()) }
    // This mapper is app.sleep.mapping's; the imported app.localsettings2 one of the same name
    // goes to the repository below.
    single { IxriDorPlayerStateRepository(get<IxriDorPlayerStateCacheDataStore>(), app.sleep.mapping.IxriDorPlayerStateMapper()) }
    // Of the eight arguments, two are mappers built inline and the rest are resolved.
    factory { IxriDorSettingsRepository(get(), get(), get(), get(), get(), IxriDorSettingsMapper(), IxriDorPlayerStateMapper(), get()) }
    // Takes three dependencies resolved by type.
    factory { ObserveIxriDorUseCase(get(), get(), get()) }
    // Takes three dependencies resolved by type.
    factory { app.alronor.SaveIxriDorSettingsUseCase(get(), get(), get()) }
    // Takes three dependencies resolved by type.
    factory { app.alronor.SetIxriDorEnabledUseCase(get(), get(), get()) }

    // The practice settings that the interlude settings come from (di8 ServiceDefinitions2 12-16) and their caches
    // (di6 CacheDefinition2 5, 8 and 22, DefinitionLambda 7).
    single { PlaybackSettingsSource(PlaybackSpeedCacheDataStore(androidContext()), PlaybackSpeedMapper()) }
    // ElveLixCacheMapper is the aliased app.cache.elvelix mapper, not the app.elvelix one given to
    // PracticeSettingsRepository.
    single { DailyCacheRepository(get<ExtendedDailyCacheDataStore>(), ElveLixCacheMapper()) }
    // Uses cyviza's mapper; PracticeSettingsRepository gets app.backgroundaudio2's class of the
    // same name.
    single { ExtendedTalvoVioRepository(get<ExtendedTalvoVioCacheDataStore>(), ExtendedTalvoVioMapper()) }
    // Here the DataStore is built from the Android context, where the two above resolve theirs
    // from Koin.
    single { NorvoNexRepository(NorvoNexCacheDataStore(androidContext()), NorvoNexCacheEntityMapper()) }
    factory {
        // Of the twelve arguments, five are mappers built inline; ElveLixMapper resolves two
        // dependencies of its own.
        PracticeSettingsRepository(
            get(), get(), get(), get(), EntityModelMapper(), get(), get(), ElveLixMapper(get(), get()),
            app.backgroundaudio2.ExtendedTalvoVioMapper(), ExtendedTalvoVioEntityMapper(), get(), NorvoNexMapper()
        )
    }
    // Takes three dependencies resolved by type.
    factory { ObserveCylaRixUseCase(get(), get(), get()) }

    // The background audio (di8 ServiceDefinitions' BackgroundAudioRepository; the caches of ModuleInitializer 12 and 13).
    single { BackgroundAudioPreferencesCache(BackgroundAudioPreferencesCacheDataStore(androidContext()), BackgroundAudioPreferencesCacheEntityMapper()) }
    // Like the preferences cache above, it builds its DataStore from the context.
    single { LegacyBackgroundAudioProgressCache(LegacyBackgroundAudioProgressCacheDataStore(androidContext()), LegacyBackgroundAudioCacheEntityMapper()) }
    // Unlike the two caches above, its DataStore is resolved from Koin.
    single { LegacyBackgroundAudioSettingsCache(get<BackgroundAudioSettingsCacheDataStore>(), ModelEntityMapper()) }
    factory {
        // One instance is passed twice and wrapped by the preferences mapper, so all three uses
        // share it.
        val typeSettingsMapper = BackgroundAudioTypeSettingsMapper()
        // The first five arguments come from Koin, and the rest are mappers built here.
        BackgroundAudioRepository(
            get(), get(), get(), get(), get(), typeSettingsMapper, BackgroundAudioMapper(),
            BackgroundAudioPreferencesMapper(typeSettingsMapper), typeSettingsMapper, BackgroundAudioCategoryMapper()
        )
    }
    // Takes three dependencies resolved by type.
    factory { GetBackgroundAudio(get(), get(), get()) }

    // Registered only under the PlayerEventLogger alias, and as a factory, so each get builds a
    // new logger with eight resolved dependencies.
    factory<PlayerEventLogger> { PlayerModeLogger(get(), get(), get(), get(), get(), get(), get(), get()) }
}
