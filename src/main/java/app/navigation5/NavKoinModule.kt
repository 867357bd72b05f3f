package app.navigation5

import app.navigation7.TabBarManagerImpl
import app.scroll.widgets.TabBarManager
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The global navigator MainActivity attaches, over the screen controllers that route the global
 * destinations, in the order the app's Koin modules hand them to it (ProfileSyncUseCase,
 * DestinationRouter, MainNavigationHandler, PlayerNavigator, PlaylistNavigator, TabBarNavigator,
 * CourseRenameNavigator, MainGlobalNavigator, BookmarkDao, ExternalGlobalNavigator, ProfileStore,
 * MeditationRouter, MainActivityNavigator): those that are in the build.
 */
val navigationModule = module {
    single { TabBarManagerImpl() } bind TabBarManager::class
    single { DestinationRouter(get(), get()) }
    single { PlayerNavigator(get(), get(), get(), get(), get()) }
    single { PlaylistNavigator() }
    single { TabBarNavigator(get()) }
    single { CourseRenameNavigator() }
    single { ExternalGlobalNavigator() }
    single { MeditationRouter() }
    single { MainActivityNavigator() }
    single {
        CompositeGlobalNavigator(
            get<DestinationRouter>(),
            get<PlayerNavigator>(),
            get<PlaylistNavigator>(),
            get<TabBarNavigator>(),
            get<CourseRenameNavigator>(),
            get<ExternalGlobalNavigator>(),
            get<MeditationRouter>(),
            get<MainActivityNavigator>(),
        )
    }
    // A tapped session's player state and its start, for the screens that list sessions.
    factory { app.mapping6.TrackPlaybackMapper(course3.NameJoiner) }
    factory { CoursePlayback(get(), get(), get(), get(), get()) }
    factory { app.cysavia.CustomizablePromptUseCase(get(), get(), get(), get(), get()) }
}
