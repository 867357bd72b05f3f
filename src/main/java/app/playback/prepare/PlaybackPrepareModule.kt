package app.playback.prepare

import app.audiosettings.AccountController
import app.backgroundaudio.BackgroundAudioSettingsUseCase
import app.backgroundaudio.GetPlaybackSpeedUseCase
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.backgroundaudio.IsAutoplayReflectionsEnabledUseCase
import app.elvelix.GetExtendedElveLixUseCase
import app.playback.queue.TrackQueueUpdater
import app.player2.AccountStore
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import backgroundaudio.BackgroundAudioViewMapper
import org.koin.dsl.module

/**
 * The player's preparation of a playback (di5 SettingStore 18, with DefinitionFactory4's settings use
 * cases): the playback settings, the practice settings and the intro course experiment it reads.
 */
val playbackPrepareModule = module {
    factory { IsAutoPlayEnabledUseCase(get(), get(), get()) }
    factory { IsAutoplayReflectionsEnabledUseCase(get(), get(), get()) }
    factory { GetPlaybackSpeedUseCase(get(), get(), get()) }
    factory { BackgroundAudioSettingsUseCase(get(), get(), get(), get(), get(), get()) }
    factory { GetExtendedElveLixUseCase(get(), get(), get(), get()) }
    // Its dismissed flag (DefinitionFactory4 20 wraps 13).
    factory { app.home.state.ObserveExtendedElveLixUseCase(get(), get(), get()) }
    factory { app.settings6.ObserveCylaRixUseCase(get(), get(), get()) }
    factory {
        PlaybackPreparer(
            get(), get(), get(), get(), get(),
            // The mapper is AccountStore(0), as di5 ModuleDefinitions 8 builds it.
            AccountController(AccountStore(0), BackgroundAudioViewMapper()),
            get(), get(), TrackQueueUpdater(), get(),
        )
    }
    // The player's event handler (di5 DefinitionLambda4 24) and the player mode manager over it
    // (SettingStore 20; its mapper is AccountStore(0) there too).
    factory { PlaybackEventHandler(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // PlayerModeManager2's own collaborators (di5 ModuleInit: DefinitionLambda4 26-27, DefinitionLambda5 5, 17).
    single { app.session.PlaybackSessionStore(get()) }
    single { app.dialog3.DialogNavigatorHolder(get()) }
    factory { app.home.state.ObserveCourseStateUseCase(get(), get(), get(), get()) }
    factory { app.home.state.SetBooleanSettingUseCase(get(), get(), get()) }
    factory { app.analytics8.PlaybackAnalyticsTracker(get(), get(), get(), get(), get()) }
    // The navigation snapshot its events carry (di5 SettingStore 10; course/download DefinitionFactory).
    factory<app.analytics8.NavigationStateSource> { app.analytics2.NavigationStateProvider(get()) }
    single<org.quasania.android.analytics.navigation.AnalyticsNavigationTracker> {
        org.quasania.android.analytics.navigation.AnalyticsNavigationTrackerImpl(
            get(), get(org.koin.core.qualifier.named("exploreFilterManagerScope")), get(),
        )
    }
    single<PlayerModeManager> {
        PlayerModeManager2(get(), get(), AccountStore(0), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
