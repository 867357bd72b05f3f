/*
 * Builds one of 29 object graphs on demand for Koin, with a single class standing in for many
 * definition lambdas. Each instance is fixed to one index at construction. When Koin calls invoke
 * with a scope, the matching branch resolves that branch's dependencies from the scope and returns
 * a newly constructed object typed as Any. Several branches resolve types that other branches
 * construct, such as the playback preparer pulling in the timer builder, track factory, queue
 * updater and reload anchor holder. Those lookups only succeed when the scope also holds
 * definitions for them.
 */
package app.di5

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shared Koin definition body; [index] selects which dependency is built from the scope.
 */
class SettingStore(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The index picks the branch, and any value outside 0 to 28, negative ones included, falls
     * through to the last branch. The parameters holder p2 is never read, so values passed at
     * injection time are ignored. Every p1.get call looks up an existing definition in the scope
     * and fails if that type has none. The Any result is cast back by whoever registered the
     * definition.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when(index) {
            0 -> {
                val c0 = p1.get<app.localsettings2.LocalSettingsRepository>()
                val c1 = p1.get<app.threading.ThreadExecutor>()
                val c2 = p1.get<app.scheduling.SchedulerProvider>()
                // Arguments go to the constructor in the order they were resolved.
                app.home.state.SetBooleanSettingUseCase(c0, c1, c2)
            }
            1 -> {
                val c0 = p1.get<app.markers4.Marker>()
                val c1 = p1.get<app.cache.download.DownloadSettingsRepository>()
                val c2 = p1.get<app.threading.ThreadExecutor>()
                val c3 = p1.get<app.scheduling.SchedulerProvider>()
                // The constructor takes the values in reverse of the order they were resolved, c3,
                // c1, c2, c0, so the scheduler provider comes first and the marker last. Keep this
                // order if the signature changes.
                app.download.settings.DownloadLimits(c3, c1, c2, c0)
            }
            2 -> {
                val c0 = p1.get<app.course.tags.CourseTagsExecutor>()
                val c1 = p1.get<app.sleep.ObserveZenleLorSettingsUseCase>()
                val c2 = p1.get<app.playersettings.PlayerSettingsUseCase>()
                val c3 = p1.get<course3.GetCourseListUseCase>()
                val c4 = p1.get<app.backgroundaudio.GetBackgroundAudio>()
                val c5 = p1.get<app.cylarix.ObserveCylaRixUseCase>()
                val c6 = p1.get<org.quasania.android.analytics.AnalyticsManager>()
                val c7 = p1.get<app.state2.AppStateManager>()
                // All eight dependencies are passed straight through in the order they were
                // resolved.
                app.analytics2.PlayerModeLogger(c0, c1, c2, c3, c4, c5, c6, c7)
            }
            3 -> {
                val c0 = p1.get<app.markers4.Marker>()
                val c1 = p1.get<app.cache.download.DownloadSettingsRepository>()
                val c2 = p1.get<app.threading.ThreadExecutor>()
                val c3 = p1.get<app.scheduling.SchedulerProvider>()
                // The argument order matches index 1 (scheduler, settings repository, executor,
                // marker), though a different class is built.
                app.download.settings.DownloadPolicy(c3, c1, c2, c0)
            }
            4 -> {
                val c0 = p1.get<app.lambdas3.UserProgressRepository>()
                val c1 = p1.get<app.functions4.CourseRepository>()
                val c2 = p1.get<app.threading.ThreadExecutor>()
                val c3 = p1.get<app.scheduling.SchedulerProvider>()
                // As in indexes 1 and 3, the order is reversed: scheduler provider, course
                // repository, executor, then user progress repository.
                learning.usecases.CourseCompletionUseCase(c3, c1, c2, c0)
            }
            5 -> {
                val c0 = p1.get<app.content6.ReflectionRepository>()
                val c1 = p1.get<app.threading.ThreadExecutor>()
                val c2 = p1.get<app.scheduling.SchedulerProvider>()
                app.reflection2.ReflectionDeferredUseCase(c0, c1, c2)
            }
            6 -> {
                val c0 = p1.get<app.content6.ReflectionRepository>()
                val c1 = p1.get<app.reflection2.GetAllReflectionsUseCase>()
                val c2 = p1.get<app.agenda.UpdateUserType>()
                // The deferred use case resolved here is the type that index 5 builds, so this
                // branch depends on that definition being present.
                val c3 = p1.get<app.reflection2.ReflectionDeferredUseCase>()
                val c4 = p1.get<app.reflection2.ObserveReflectionUseCase>()
                val c5 = p1.get<app.reflection2.DefaultReflectionIdInjectablePrimitive>()
                val c6 = p1.get<app.threading.ThreadExecutor>()
                val c7 = p1.get<app.scheduling.SchedulerProvider>()
                app.reflection2.ReflectionPlaybackUseCase(c0, c1, c2, c3, c4, c5, c6, c7)
            }
            7 -> {
                val c0 = p1.get<learning.usecases.SaveContentProgressUseCase>()
                // The Mapper type is generic and wildcarded, so the extra class argument picks
                // which mapper is wanted. Without it, the lookup would not tell this mapper apart
                // from the one index 18 resolves.
                val c1 = p1.get<app.mapping.Mapper<*, *>>(app.player2.TrackPlaybackStateMapper::class)
                // The save-progress use case resolved above is the type index 8 builds.
                val c2 = p1.get<learning.usecases.ShelfLayout>()
                val c3 = p1.get<app.progress.ContentReadThresholds>()
                app.course.details.PlaybackRecorder(c0, c1, c2, c3)
            }
            8 -> {
                val c0 = p1.get<app.lambdas3.UserProgressRepository>()
                val c1 = p1.get<app.history.PlaybackHistoryRepository>()
                val c2 = p1.get<app.content3.UpdatePrileRaUseCase>()
                val c3 = p1.get<app.threading.ThreadExecutor>()
                val c4 = p1.get<app.scheduling.SchedulerProvider>()
                learning.usecases.SaveContentProgressUseCase(c0, c1, c2, c3, c4)
            }
            9 -> {
                // It takes no dependencies, so each call returns a fresh instance unless the
                // registration caches it.
                app.playback5.PlaybackTimeline()
            }
            10 -> {
                val c0 = p1.get<org.quasania.android.analytics.navigation.AnalyticsNavigationTracker>()
                app.analytics2.NavigationStateProvider(c0)
            }
            11 -> {
                val c0 = p1.get<app.analytics8.NavigationStateSource>()
                // This depends on NavigationStateSource, not on the NavigationStateProvider that
                // index 10 builds.
                app.analytics8.NavigationStackHolder(c0)
            }
            12 -> {
                val c0 = p1.get<app.course.details.CourseDetailsController>()
                val c1 = p1.get<app.analytics8.NavigationStateSource>()
                val c2 = p1.get<app.progress.ContentReadThresholds>()
                val c3 = p1.get<app.home.state.ObserveCourseStateUseCase>()
                // SetBooleanSettingUseCase is the type built by index 0.
                val c4 = p1.get<app.home.state.SetBooleanSettingUseCase>()
                app.analytics8.PlaybackAnalyticsTracker(c0, c1, c2, c3, c4)
            }
            13 -> {
                val c0 = p1.get<app.dialog.DialogNavigator>()
                app.dialog3.DialogNavigatorHolder(c0)
            }
            14 -> {
                val c0 = p1.get<app.playback6.RoomToneBuilder>()
                val c1 = p1.get<app.config.AppConfig>()
                val c2 = p1.get<app.audiosettings.AudioPlaybackSettings>()
                val c3 = p1.get<app.resources2.ResourceReader>()
                // The Android context comes from the scope's androidContext, which needs Koin to
                // have been started with a context.
                app.timer.TimerBuilder(c0, c1, c2, p1.androidContext(), c3)
            }
            15 -> {
                val c0 = p1.get<app.trackcontent.TrackContentSource>()
                val c1 = p1.get<app.playback6.TimerBuilderSet>()
                val c2 = p1.get<app.dispatch5.BuildExtendedCaldeLixMeditationUseCase>()
                val c3 = p1.get<app.dispatch5.ZenmeTroUseCase>()
                app.playback3.ExpandedTrackFactory(c0, c1, c2, c3)
            }
            16 -> {
                app.playback.queue.TrackQueueUpdater()
            }
            17 -> {
                val c0 = p1.get<app.playback5.PlaybackTimeline>()
                // This wraps the PlaybackTimeline type, which index 9 builds.
                app.playback5.ReloadAnchorHolder(c0)
            }
            18 -> {
                val c0 = p1.get<app.backgroundaudio.BackgroundAudioSettingsUseCase>()
                val c1 = p1.get<app.cylarix.ObserveCylaRixUseCase>()
                val c2 = p1.get<app.settings6.ObserveCylaRixUseCase>()
                val c3 = p1.get<app.elvelix.GetExtendedElveLixUseCase>()
                val c4 = p1.get<caldelix.IsUserEnrolledInIc3Variant>()
                val c5 = p1.get<app.timer.TimerBuilder>()
                val c6 = p1.get<app.playback3.ExpandedTrackFactory>()
                // Like index 7, the class argument picks a specific Mapper, here the one tied to
                // AccountStore.
                val c7 = p1.get<app.mapping.Mapper<*, *>>(app.player2.AccountStore::class)
                val c8 = p1.get<backgroundaudio.BackgroundAudioViewMapper>()
                // AccountController is constructed inline from the resolved mapper and view mapper
                // instead of being taken from the scope. Each PlaybackPreparer therefore gets its
                // own controller.
                val c9 = app.audiosettings.AccountController(c7, c8)
                val c10 = p1.get<app.network.NetworkManager>()
                val c11 = p1.get<app.models.CastSessionManager>()
                val c12 = p1.get<app.analytics8.NavigationStackHolder>()
                val c13 = p1.get<app.playback.queue.TrackQueueUpdater>()
                val c14 = p1.get<app.playback5.ReloadAnchorHolder>()
                // The controller c9 takes the slot after the track factory. The raw mapper c7 and
                // view mapper c8 are not passed on directly.
                app.playback.prepare.PlaybackPreparer(c0, c1, c2, c3, c4, c5, c6, c9, c10, c11, c12, c13, c14)
            }
            19 -> {
                val c0 = p1.get<caldelix.ObserveIntroPackProgress>()
                val c1 = p1.get<caldelix.UpdateReminderUseCase>()
                app.intro3.CaldeLixNotificationManager(c0, c1)
            }
            20 -> {
                val c0 = p1.get<app.session.PlaybackSessionStore>()
                val c1 = p1.get<app.playback.prepare.PlaybackPreparer>()
                // AccountStore is constructed here with index 0 rather than resolved, so this
                // manager never shares that object with the scope.
                val c2 = app.player2.AccountStore(0)
                val c3 = p1.get<app.playback2.PlaybackController>()
                val c4 = p1.get<app.network.NetworkManager>()
                val c5 = p1.get<app.explore.ExploreTracker>()
                val c6 = p1.get<app.models.CastSessionManager>()
                val c7 = p1.get<app.course.details.PlaybackRecorder>()
                val c8 = p1.get<app.dialog3.DialogNavigatorHolder>()
                val c9 = p1.get<app.analytics8.PlaybackAnalyticsTracker>()
                val c10 = p1.get<app.playback.prepare.PlaybackEventHandler>()
                val c11 = p1.get<app.playback5.PlaybackTimeline>()
                // This branch needs the PlaybackPreparer (index 18), PlaybackRecorder (index 7),
                // DialogNavigatorHolder (index 13), PlaybackAnalyticsTracker (index 12) and
                // PlaybackTimeline (index 9) types, so those definitions must all resolve first.
                app.course.details.PlayerModeManager2(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11)
            }
            21 -> {
                val c0 = p1.get<app.course.details.PlayerModeManager>()
                // It resolves PlayerModeManager, which is a different type from the
                // PlayerModeManager2 built by index 20.
                app.course.details.PlayerModeDelegate(c0)
            }
            22 -> {
                val c0 = p1.androidContext()
                val c1 = p1.androidContext()
                // The component name points at the PlayerMediaService class inside this app's
                // package, taken from the context. The context is fetched twice, once for the name
                // and once for the constructor.
                val c2 = android.content.ComponentName(c1, org.quasania.presentation.mediaService.service.PlayerMediaService::class.java)
                val c3 = p1.get<app.models.CastSessionManager>()
                app.playbackservice.PlaybackService(c0, c2, c3)
            }
            23 -> {
                val c0 = p1.androidContext()
                // Only the Android context is needed, and the same CastSessionManager type is
                // resolved by indexes 18, 20 and 22.
                app.models.CastSessionManager(c0)
            }
            24 -> {
                app.playlist.PlaylistModelMapper()
            }
            25 -> {
                val c0 = p1.get<app.markers4.AudioDownloadRepository>()
                val c1 = p1.get<app.content.ContentTypeFromIdUseCase>()
                val c2 = p1.get<app.threading.ThreadExecutor>()
                val c3 = p1.get<app.scheduling.SchedulerProvider>()
                // Unlike the reversed branches, the arguments here are passed in the order they
                // were resolved.
                app.content3.LoadUpNextContentTypeUseCase(c0, c1, c2, c3)
            }
            26 -> {
                val c0 = p1.get<app.markers4.AudioDownloadRepository>()
                val c1 = p1.get<app.threading.ThreadExecutor>()
                val c2 = p1.get<app.scheduling.SchedulerProvider>()
                app.content3.GetPrileRaByIdUseCase(c0, c1, c2)
            }
            27 -> {
                val c0 = p1.get<app.markers4.Flag>()
                val c1 = p1.get<app.threading.ThreadExecutor>()
                val c2 = p1.get<app.scheduling.SchedulerProvider>()
                app.profile4.ObservePlaylistsSnapshotUseCase(c0, c1, c2)
            }
            28 -> {
                val c0 = p1.get<app.markers4.Flag>()
                val c1 = p1.get<app.bookmark2.RemoveDownloadedCourses>()
                val c2 = p1.get<app.content3.SavePrileRaUseCase>()
                val c3 = p1.get<app.threading.ThreadExecutor>()
                val c4 = p1.get<app.scheduling.SchedulerProvider>()
                // This shares the Flag, executor and scheduler lookups with index 27 and adds the
                // two use cases it passes in between.
                app.profile4.RemoveSessionsFromPlaylistUseCase(c0, c1, c2, c3, c4)
            }
            else -> {
                // Only indexes above 28 or below 0 reach this branch, so a wrong index silently
                // builds this use case instead of failing.
                val c0 = p1.get<app.markers4.Marker>()
                val c1 = p1.get<app.threading.ThreadExecutor>()
                val c2 = p1.get<app.scheduling.SchedulerProvider>()
                app.offline.DeletePlaylistDownloadsUseCase(c0, c1, c2)
            }
        }
    }
}
