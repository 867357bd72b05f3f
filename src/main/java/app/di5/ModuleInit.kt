/*
 * Builds dependency definitions for one of many blocks, picked by the caseIndex given to the
 * constructor, when an instance is invoked as a function on a receiver. Module-level blocks cast
 * the receiver to n30.b_2 and call its a with ConstantKey2.value. They then either add entries
 * bound to r30.a.e, or pass module.c a class wrapped by q30.c_2 together with a new ModuleInit
 * whose index picks a scope block. Scope blocks cast the receiver to u30.a and add entries bound
 * to its a, handing each one to its b. Every entry is made by i30.a from a qualifier, a class, a
 * lambda object built with an index, and a kind, then wrapped by the l30 function that matches
 * that kind. Two private helpers hold the two longest blocks, so invoke stays a plain dispatcher.
 */
package app.di5

import app.analytics8.NavigationStackHolder
import app.analytics8.NavigationStateSource
import app.backgroundaudio.SetPlaybackSpeedUseCase
import app.bookmark2.GetCourseDetails
import app.models.CastSessionManager
import app.content3.GetPrileRaByIdUseCase
import app.content3.LoadUpNextContentTypeUseCase
import app.content3.SavePrileRaUseCase
import app.course.details.CourseDetailsController
import app.solterex.SolteRexViewModel
import app.course.details.PlayerModeManager
import app.course.tags.CourseTagsExecutor
import app.course.tags.CourseTagsUseCase
import app.courses.filter.CourseFilterApplier
import app.di.factories.ConstantKey2
import app.dialog3.DialogNavigatorHolder
import app.download.settings.DownloadLimits
import app.download.settings.DownloadPolicy
import app.filter2.FilterOptionStore
import app.filters.ItemSummaryMapper
import app.home.state.ObserveCourseStateUseCase
import app.intro3.CaldeLixNotificationManager
import app.mapping6.FilterViewMapper
import app.mapping6.SettingsSummaryFormatter
import app.meditation.usecase.ClearContentUseCase
import app.meditation.usecase.DeleteCourseContentUseCase
import app.meditation.usecase.DeleteUserContentUseCase
import app.meditation.usecase.ObserveContentFlowUseCase
import app.meditation.usecase.ObserveContentStatusUseCase
import app.meditation.usecase.UpdateContentFavoriteUseCase
import app.mediasession.MediaSessionController
import app.mediasession.RoomTonePath
import app.models.ProfileCard
import app.navigation.FilterManagerState
import app.navigation.FilterViewHelper
import app.navigation.NavigationHandler
import app.navigation.PlaybackHistoryMapper
import app.navigation3.PlaybackHistoryViewModel
import app.notifications2.ReminderCompletable
import app.offline.DeleteCourseDownloadsUseCase
import app.offline.DeletePackDownloadsUseCase
import app.offline.DeletePlaylistDownloadsUseCase
import app.pack.PackViewModel
import app.pack.ReviewRepository
import app.pack.SeriesDetailsMapper
import app.quavevia.QuaveViaManager
import app.playback2.PlaybackController
import app.analytics8.PlaybackAnalyticsTracker
import app.playback4.PlaybackLifecycle
import app.playback.prepare.PlaybackEventHandler
import app.playback.prepare.PlaybackPreparer
import app.playback5.ReloadAnchorHolder
import app.playback3.ExpandedTrackFactory
import app.playback.queue.TrackQueueUpdater
import app.playback5.PlaybackTimeline
import app.player.presentation.PlaybackProgressMapper
import app.player.presentation.PlayerPresenter
import app.playlist.PlaylistLanderDependencies
import app.playlist.PlaylistModelMapper
import app.profile4.CoursePlayerUseCase
import app.profile4.ObservePlaylistLoadedUseCase
import app.profile4.ObservePlaylistUseCase
import app.profile4.ObservePlaylistsSnapshotUseCase
import app.playlist.usecase.PlaylistSyncUseCase
import app.profile4.RemoveSessionsFromPlaylistUseCase
import app.profile4.UpdatePlaylistUseCase
import app.profile.ProfileViewModel
import app.profile.UnreadMessagesProvider
import app.playback.session.Navigator
import app.home.state.SetBooleanSettingUseCase
import app.sleep.SetGalleVanProgressUseCase
import audiofocus.AudioFocus
import app.dispatch3.BottomSheetMenuMapper
import app.dispatch3.BottomSheetViewModel
import player.state2.CourseTagsEventSource
import course.GetCourseUseCase
import details.DetailsViewModel
import eventhandling.EventHandler
import fitness.FitnessDependencies
import player.interlude.InterludePresenter
import app.interlude.NorvoNexMapper
import player.interlude.InterludeViewMapper
import learning.usecases.CourseCompletionUseCase
import markers.Marker
import org.quasania.android.analytics.UnreadMessagesProviderImpl
import playback.history.PlaybackHistoryFilterUseCase
import playback.history.PlaybackHistoryPagingUseCase
import playbackservice.PlaybackService
import playbackspeed.AnalyticsHolder
import playbackspeed.PlaybackSpeedMapper
import playbackspeed.PlaybackSpeedViewModel
import player.state2.PlayerViewModel
import player.state2.PlayerViewModelMapper
import playersession.PlayerSessionRepository
import playersession.PlayerSessionState
import app.playback.session.PlayerMenuMapper
import app.playback.session.PlayerSettingsViewModel
import progress.ProgressTracker
import app.course.details.PlaybackRecorder
import app.reflection2.ReflectionPlaybackUseCase
import learning.usecases.SaveContentProgressUseCase
import app.reflection2.ReflectionDeferredUseCase
import reminders.ReminderSettingsHolder
import screentracking.ScreenEventSource
import screentracking.ScreenTracker
import serviceecho.ServiceEchoM
import serviceecho.ServiceEchoRepository
import sessioncache.SessionCache
import app.network.plugins.PlayerModel
import app.network.plugins.PlayerState
import app.network.plugins.SessionEventHandler
import setup.EmptyStateModel
import setup.SetupViewModel
import sleeptimer.SleepTimerOptionMapper
import app.state3.StateStore

/**
 * Module and scope definition blocks; [caseIndex] selects which block this instance runs.
 */
class ModuleInit(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Runs for caseIndex 24 and adds 36 module-level entries, all bound to r30.a.e and none inside
     * a scope. Ten are of Singleton kind and 26 are of Factory kind. The entries reach module.b in
     * the order they appear here.
     */
    private fun registerModuleDefinitions(receiver: Any?): Any? {
        // The cast throws ClassCastException for any other receiver type, so index 24 needs an
        // n30.b_2 receiver. The scope helper below needs a u30.a receiver instead.
        val module = receiver as n30.b_2
        // Every module-level block in this class makes this same call first, before any entry is
        // added, so a new module-level block should keep that order.
        module.a(ConstantKey2.value)
        // r30.a.e is the qualifier for every module-level entry in this class; scope blocks use
        // their receiver's a instead.
        val rootQualifier = r30.a.e
        val factoryKind = i30.c_2.Factory
        // Arguments to i30.a here and below are, in order: qualifier, class, a null, the lambda
        // object, the kind and an empty list. The lambda index does not follow line order (28
        // here, then 20, then DefinitionLambda5 2). Moving a line therefore needs no renumbering,
        // but editing a number gives that class a lambda built with a different index.
        val beanDefinition = i30.a(rootQualifier, ExpandedTrackFactory::class, null, DefinitionLambda4(28), factoryKind, emptyList())
        // Factory-kind entries are wrapped with l30.a(…, 0). Throughout this class, Singleton-kind
        // entries use l30.e_2(…, 0) and Scoped-kind entries use l30.d_2, so changing only the kind
        // argument without switching the wrapper breaks that pairing.
        module.b(l30.a(beanDefinition, 0))
        val beanDefinition2 = i30.a(rootQualifier, TrackQueueUpdater::class, null, DefinitionLambda4(20), factoryKind, emptyList())
        module.b(l30.a(beanDefinition2, 0))
        val beanDefinition3 = i30.a(rootQualifier, CourseDetailsController::class, null, DefinitionLambda5(2), factoryKind, emptyList())
        module.b(l30.a(beanDefinition3, 0))
        val beanDefinition4 = i30.a(rootQualifier, PlaybackPreparer::class, null, DefinitionLambda5(10), factoryKind, emptyList())
        module.b(l30.a(beanDefinition4, 0))
        val beanDefinition5 = i30.a(rootQualifier, PlaybackEventHandler::class, null, DefinitionLambda5(11), factoryKind, emptyList())
        module.b(l30.a(beanDefinition5, 0))
        val singletonKind = i30.c_2.Singleton
        // First Singleton-kind entry. singletonKind is only assigned on the line above, after five
        // Factory entries, so it cannot be used higher up in this method.
        val beanDefinition6 = i30.a(rootQualifier, ReloadAnchorHolder::class, null, DefinitionLambda5(12), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition6, 0))
        val beanDefinition7 = i30.a(rootQualifier, FitnessDependencies::class, null, DefinitionLambda5(13), factoryKind, emptyList())
        module.b(l30.a(beanDefinition7, 0))
        val beanDefinition8 = i30.a(rootQualifier, ReminderSettingsHolder::class, null, DefinitionLambda5(14), factoryKind, emptyList())
        module.b(l30.a(beanDefinition8, 0))
        val beanDefinition9 = i30.a(rootQualifier, ReminderCompletable::class, null, DefinitionLambda5(15), factoryKind, emptyList())
        module.b(l30.a(beanDefinition9, 0))
        val beanDefinition10 = i30.a(rootQualifier, PlaybackTimeline::class, null, DefinitionLambda5(16), factoryKind, emptyList())
        module.b(l30.a(beanDefinition10, 0))
        // PlaybackLifecycle uses DefinitionLambda5(9), out of step with its neighbours 16 and 17,
        // because the index belongs to the entry and not to its position.
        val beanDefinition11 = i30.a(rootQualifier, PlaybackLifecycle::class, null, DefinitionLambda5(9), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition11, 0))
        val beanDefinition12 = i30.a(rootQualifier, PlaybackAnalyticsTracker::class, null, DefinitionLambda5(17), factoryKind, emptyList())
        module.b(l30.a(beanDefinition12, 0))
        val beanDefinition13 = i30.a(rootQualifier, PlayerPresenter::class, null, DefinitionLambda5(18), factoryKind, emptyList())
        module.b(l30.a(beanDefinition13, 0))
        val beanDefinition14 = i30.a(rootQualifier, CaldeLixNotificationManager::class, null, DefinitionLambda5(19), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition14, 0))
        val beanDefinition15 = i30.a(rootQualifier, PlayerModeManager::class, null, DefinitionLambda5(20), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition15, 0))
        val beanDefinition16 = i30.a(rootQualifier, MediaSessionController::class, null, DefinitionLambda5(21), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition16, 0))
        val beanDefinition17 = i30.a(rootQualifier, PlaybackService::class, null, DefinitionLambda5(22), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition17, 0))
        val beanDefinition18 = i30.a(rootQualifier, CastSessionManager::class, null, DefinitionLambda5(23), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition18, 0))
        // From here on, the lambdas switch back to DefinitionLambda4 (18, 19, then 21 to 29),
        // while 20 and 28 sit at the top of the method. Each DefinitionLambda4 index from 18 to 29
        // appears exactly once in this method.
        val beanDefinition19 = i30.a(rootQualifier, AudioFocus::class, null, DefinitionLambda4(18), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition19, 0))
        val beanDefinition20 = i30.a(rootQualifier, PlaybackController::class, null, DefinitionLambda4(19), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition20, 0))
        val beanDefinition21 = i30.a(rootQualifier, ProfileCard::class, null, DefinitionLambda4(21), factoryKind, emptyList())
        module.b(l30.a(beanDefinition21, 0))
        val beanDefinition22 = i30.a(rootQualifier, RoomTonePath::class, null, DefinitionLambda4(22), factoryKind, emptyList())
        module.b(l30.a(beanDefinition22, 0))
        val beanDefinition23 = i30.a(rootQualifier, SetGalleVanProgressUseCase::class, null, DefinitionLambda4(23), factoryKind, emptyList())
        module.b(l30.a(beanDefinition23, 0))
        val beanDefinition24 = i30.a(rootQualifier, PlaybackProgressMapper::class, null, DefinitionLambda4(24), factoryKind, emptyList())
        module.b(l30.a(beanDefinition24, 0))
        val beanDefinition25 = i30.a(rootQualifier, SleepTimerOptionMapper::class, null, DefinitionLambda4(25), factoryKind, emptyList())
        module.b(l30.a(beanDefinition25, 0))
        val beanDefinition26 = i30.a(rootQualifier, ObserveCourseStateUseCase::class, null, DefinitionLambda4(26), factoryKind, emptyList())
        module.b(l30.a(beanDefinition26, 0))
        // DialogNavigatorHolder is the last Singleton-kind entry here; everything after it is
        // Factory kind.
        val beanDefinition27 = i30.a(rootQualifier, DialogNavigatorHolder::class, null, DefinitionLambda4(27), singletonKind, emptyList())
        module.b(l30.e_2(beanDefinition27, 0))
        val beanDefinition28 = i30.a(rootQualifier, NavigationStackHolder::class, null, DefinitionLambda4(29), factoryKind, emptyList())
        module.b(l30.a(beanDefinition28, 0))
        // DefinitionLambda5 indices 0 to 23 each appear once in this method, and 24 to 29 are used
        // by registerScopeDefinitions. Together the two helpers use every DefinitionLambda5 index
        // from 0 to 29, with none repeated.
        val beanDefinition29 = i30.a(rootQualifier, NavigationStateSource::class, null, DefinitionLambda5(0), factoryKind, emptyList())
        module.b(l30.a(beanDefinition29, 0))
        val beanDefinition30 = i30.a(rootQualifier, DownloadLimits::class, null, DefinitionLambda5(1), factoryKind, emptyList())
        module.b(l30.a(beanDefinition30, 0))
        val beanDefinition31 = i30.a(rootQualifier, DownloadPolicy::class, null, DefinitionLambda5(3), factoryKind, emptyList())
        module.b(l30.a(beanDefinition31, 0))
        val beanDefinition32 = i30.a(rootQualifier, PlayerViewModelMapper::class, null, DefinitionLambda5(4), factoryKind, emptyList())
        module.b(l30.a(beanDefinition32, 0))
        val beanDefinition33 = i30.a(rootQualifier, SetBooleanSettingUseCase::class, null, DefinitionLambda5(5), factoryKind, emptyList())
        module.b(l30.a(beanDefinition33, 0))
        val beanDefinition34 = i30.a(rootQualifier, Navigator::class, null, DefinitionLambda5(6), factoryKind, emptyList())
        module.b(l30.a(beanDefinition34, 0))
        val beanDefinition35 = i30.a(rootQualifier, SolteRexViewModel::class, null, DefinitionLambda5(7), factoryKind, emptyList())
        module.b(l30.a(beanDefinition35, 0))
        val beanDefinition36 = i30.a(rootQualifier, PlayerViewModel::class, null, DefinitionLambda5(8), factoryKind, emptyList())
        module.b(l30.a(beanDefinition36, 0))
        // Returns Unit so that every branch of invoke yields the same value.
        return Unit
    }

    /**
     * Runs for caseIndex 26, the index that case 25 passes to module.c along with
     * PlaylistLanderDependencies. All 13 entries are Factory kind and bound to the receiver's
     * qualifier rather than to r30.a.e.
     */
    private fun registerScopeDefinitions(receiver: Any?): Any? {
        // The receiver here must be a u30.a: its b takes the entries and its a is the qualifier,
        // so both reads must come from this one receiver.
        val scope = receiver as u30.a
        val module = scope.b
        val scopeQualifier = scope.a
        val factoryKind = i30.c_2.Factory
        // The lambda objects here mix DefinitionLambda5 (24 to 29) with ModuleInitializer4 (0 to
        // 6). ModuleInitializer4 indices 7, 8 and 9 are used by case 28 and by the else branch of
        // invoke.
        val beanDefinition = i30.a(scopeQualifier, DeletePlaylistDownloadsUseCase::class, null, DefinitionLambda5(29), factoryKind, emptyList())
        module.b(l30.a(beanDefinition, 0))
        val beanDefinition2 = i30.a(scopeQualifier, UpdatePlaylistUseCase::class, null, ModuleInitializer4(3), factoryKind, emptyList())
        module.b(l30.a(beanDefinition2, 0))
        val beanDefinition3 = i30.a(scopeQualifier, ObservePlaylistUseCase::class, null, ModuleInitializer4(4), factoryKind, emptyList())
        module.b(l30.a(beanDefinition3, 0))
        val beanDefinition4 = i30.a(scopeQualifier, SavePrileRaUseCase::class, null, ModuleInitializer4(5), factoryKind, emptyList())
        module.b(l30.a(beanDefinition4, 0))
        val beanDefinition5 = i30.a(scopeQualifier, RemoveSessionsFromPlaylistUseCase::class, null, ModuleInitializer4(6), factoryKind, emptyList())
        module.b(l30.a(beanDefinition5, 0))
        val beanDefinition6 = i30.a(scopeQualifier, PlaylistModelMapper::class, null, DefinitionLambda5(24), factoryKind, emptyList())
        module.b(l30.a(beanDefinition6, 0))
        // LoadUpNextContentTypeUseCase and GetPrileRaByIdUseCase are also defined in
        // the PackViewModel scope of case 2. Each copy is bound to a different scopeQualifier, so
        // the two do not collide; changing one leaves the other as it is.
        val beanDefinition7 = i30.a(scopeQualifier, LoadUpNextContentTypeUseCase::class, null, DefinitionLambda5(25), factoryKind, emptyList())
        module.b(l30.a(beanDefinition7, 0))
        val beanDefinition8 = i30.a(scopeQualifier, GetPrileRaByIdUseCase::class, null, DefinitionLambda5(26), factoryKind, emptyList())
        module.b(l30.a(beanDefinition8, 0))
        val beanDefinition9 = i30.a(scopeQualifier, ObservePlaylistsSnapshotUseCase::class, null, DefinitionLambda5(27), factoryKind, emptyList())
        module.b(l30.a(beanDefinition9, 0))
        val beanDefinition10 = i30.a(scopeQualifier, ObservePlaylistLoadedUseCase::class, null, DefinitionLambda5(28), factoryKind, emptyList())
        module.b(l30.a(beanDefinition10, 0))
        val beanDefinition11 = i30.a(scopeQualifier, PlaylistSyncUseCase::class, null, ModuleInitializer4(0), factoryKind, emptyList())
        module.b(l30.a(beanDefinition11, 0))
        val beanDefinition12 = i30.a(scopeQualifier, CoursePlayerUseCase::class, null, ModuleInitializer4(1), factoryKind, emptyList())
        module.b(l30.a(beanDefinition12, 0))
        // PlaylistLanderDependencies, the class that case 25 passes to module.c, is itself the
        // last entry of this block. In every module.c pairing in this class, the class given to
        // q30.c_2 is also defined inside the block that its ModuleInit index selects.
        val beanDefinition13 = i30.a(scopeQualifier, PlaylistLanderDependencies::class, null, ModuleInitializer4(2), factoryKind, emptyList())
        module.b(l30.a(beanDefinition13, 0))
        return Unit
    }

    /**
     * Dispatches on caseIndex. Cases 0, 2, 5, 7, 9, 11, 13, 14, 15, 17, 19, 21, 23, 26 and 28
     * expect a u30.a receiver, while the other listed cases and the else branch expect an n30.b_2.
     * A wrong receiver fails at the first cast with ClassCastException. Every branch evaluates to
     * Unit.
     */
    override fun invoke(receiver: Any?): Any? {
        // Across this class, DefinitionLambda3, DefinitionLambda4 and DefinitionLambda5 are each
        // built with every index from 0 to 29 exactly once. DefinitionLambda2 is built with 13 to
        // 29 and ModuleInitializer4 with 0 to 9, also once each.
        return when (caseIndex) {
            // Case 0 is a scope block with a single Factory-kind entry, DetailsViewModel, built
            // with DefinitionLambda2(13).
            0 -> {
                // Scope blocks take their qualifier from scope.a rather than r30.a.e, so their
                // entries are bound to whichever u30.a this instance is invoked on.
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val beanDefinition = i30.a(scopeQualifier, DetailsViewModel::class, null, DefinitionLambda2(13), i30.c_2.Factory, emptyList())
                module.b(l30.a(beanDefinition, 0))
                Unit
            }
            // Case 1 passes PackViewModel with ModuleInit(2). Because the entries for that pairing
            // live in case 2, the two indices must change together.
            1 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                // q30.c_2 wraps the class and the second argument is a fresh ModuleInit. For
                // example, ModuleInit(2) casts its own receiver to u30.a and adds 16 entries.
                module.c(q30.c_2(PackViewModel::class), ModuleInit(2))
                Unit
            }
            // Case 2 adds 16 Factory-kind entries built with DefinitionLambda2 indices 14 to 29,
            // each used once, and ends with PackViewModel itself.
            2 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, ServiceEchoM::class, null, DefinitionLambda2(22), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(scopeQualifier, ObserveContentStatusUseCase::class, null, DefinitionLambda2(29), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                // DeleteCourseDownloadsUseCase is also defined in case 21 with
                // DefinitionLambda4(12). Each copy is bound to the qualifier of the u30.a its
                // block receives.
                val beanDefinition3 = i30.a(scopeQualifier, DeleteCourseDownloadsUseCase::class, null, DefinitionLambda2(14), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                val beanDefinition4 = i30.a(scopeQualifier, GetCourseUseCase::class, null, DefinitionLambda2(15), factoryKind, emptyList())
                module.b(l30.a(beanDefinition4, 0))
                val beanDefinition5 = i30.a(scopeQualifier, DeleteCourseContentUseCase::class, null, DefinitionLambda2(16), factoryKind, emptyList())
                module.b(l30.a(beanDefinition5, 0))
                val beanDefinition6 = i30.a(scopeQualifier, ObserveContentFlowUseCase::class, null, DefinitionLambda2(17), factoryKind, emptyList())
                module.b(l30.a(beanDefinition6, 0))
                val beanDefinition7 = i30.a(scopeQualifier, DeleteUserContentUseCase::class, null, DefinitionLambda2(18), factoryKind, emptyList())
                module.b(l30.a(beanDefinition7, 0))
                val beanDefinition8 = i30.a(scopeQualifier, UpdateContentFavoriteUseCase::class, null, DefinitionLambda2(19), factoryKind, emptyList())
                module.b(l30.a(beanDefinition8, 0))
                val beanDefinition9 = i30.a(scopeQualifier, ClearContentUseCase::class, null, DefinitionLambda2(20), factoryKind, emptyList())
                module.b(l30.a(beanDefinition9, 0))
                val beanDefinition10 = i30.a(scopeQualifier, SeriesDetailsMapper::class, null, DefinitionLambda2(21), factoryKind, emptyList())
                module.b(l30.a(beanDefinition10, 0))
                val beanDefinition11 = i30.a(scopeQualifier, DeletePackDownloadsUseCase::class, null, DefinitionLambda2(23), factoryKind, emptyList())
                module.b(l30.a(beanDefinition11, 0))
                val beanDefinition12 = i30.a(scopeQualifier, LoadUpNextContentTypeUseCase::class, null, DefinitionLambda2(24), factoryKind, emptyList())
                module.b(l30.a(beanDefinition12, 0))
                val beanDefinition13 = i30.a(scopeQualifier, GetPrileRaByIdUseCase::class, null, DefinitionLambda2(25), factoryKind, emptyList())
                module.b(l30.a(beanDefinition13, 0))
                val beanDefinition14 = i30.a(scopeQualifier, ReviewRepository::class, null, DefinitionLambda2(26), factoryKind, emptyList())
                module.b(l30.a(beanDefinition14, 0))
                val beanDefinition15 = i30.a(scopeQualifier, ServiceEchoRepository::class, null, DefinitionLambda2(27), factoryKind, emptyList())
                module.b(l30.a(beanDefinition15, 0))
                val beanDefinition16 = i30.a(scopeQualifier, PackViewModel::class, null, DefinitionLambda2(28), factoryKind, emptyList())
                module.b(l30.a(beanDefinition16, 0))
                Unit
            }
            3 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                val rootQualifier = r30.a.e
                // Case 3 defines no scope. ProgressTracker is a Factory and QuaveViaManager is
                // a Singleton, both at module level.
                val beanDefinition = i30.a(rootQualifier, ProgressTracker::class, null, DefinitionLambda3(0), i30.c_2.Factory, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(rootQualifier, QuaveViaManager::class, null, DefinitionLambda3(1), i30.c_2.Singleton, emptyList())
                module.b(l30.e_2(beanDefinition2, 0))
                Unit
            }
            // Case 4 passes PlaybackHistoryViewModel with ModuleInit(5); the entries for that
            // pairing are in case 5.
            4 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                module.c(q30.c_2(PlaybackHistoryViewModel::class), ModuleInit(5))
                Unit
            }
            // Case 5 holds 11 entries. FilterOptionStore is the only Scoped-kind one and is added
            // first, before factoryKind is read; the rest are Factory kind.
            5 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val beanDefinition = i30.a(scopeQualifier, FilterOptionStore::class, null, DefinitionLambda3(5), i30.c_2.Scoped, emptyList())
                // Scoped entries go through l30.d_2 with no second argument, unlike the l30.a(…,
                // 0) and l30.e_2(…, 0) calls used for the other two kinds. Only cases 5 and 11 use
                // the Scoped kind.
                module.b(l30.d_2(beanDefinition))
                val factoryKind = i30.c_2.Factory
                val beanDefinition2 = i30.a(scopeQualifier, FilterManagerState::class, null, DefinitionLambda3(7), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, NavigationHandler::class, null, DefinitionLambda3(8), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                val beanDefinition4 = i30.a(scopeQualifier, PlaybackHistoryPagingUseCase::class, null, DefinitionLambda3(9), factoryKind, emptyList())
                module.b(l30.a(beanDefinition4, 0))
                val beanDefinition5 = i30.a(scopeQualifier, PlaybackHistoryFilterUseCase::class, null, DefinitionLambda3(10), factoryKind, emptyList())
                module.b(l30.a(beanDefinition5, 0))
                val beanDefinition6 = i30.a(scopeQualifier, FilterViewMapper::class, null, DefinitionLambda3(11), factoryKind, emptyList())
                module.b(l30.a(beanDefinition6, 0))
                val beanDefinition7 = i30.a(scopeQualifier, PlaybackHistoryMapper::class, null, DefinitionLambda3(12), factoryKind, emptyList())
                module.b(l30.a(beanDefinition7, 0))
                val beanDefinition8 = i30.a(scopeQualifier, CourseFilterApplier::class, null, DefinitionLambda3(2), factoryKind, emptyList())
                module.b(l30.a(beanDefinition8, 0))
                val beanDefinition9 = i30.a(scopeQualifier, FilterViewHelper::class, null, DefinitionLambda3(3), factoryKind, emptyList())
                module.b(l30.a(beanDefinition9, 0))
                val beanDefinition10 = i30.a(scopeQualifier, ItemSummaryMapper::class, null, DefinitionLambda3(4), factoryKind, emptyList())
                module.b(l30.a(beanDefinition10, 0))
                // PlaybackHistoryViewModel, the class case 4 passes to module.c, is defined last.
                // The DefinitionLambda3 indices in this block cover 2 to 12 out of order.
                val beanDefinition11 = i30.a(scopeQualifier, PlaybackHistoryViewModel::class, null, DefinitionLambda3(6), factoryKind, emptyList())
                module.b(l30.a(beanDefinition11, 0))
                Unit
            }
            // Cases 6 and 7 pair in the same way for PlaybackSpeedViewModel: four Factory-kind
            // entries, ending with PlaybackSpeedViewModel, built with DefinitionLambda3 13 to 16.
            6 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                module.c(q30.c_2(PlaybackSpeedViewModel::class), ModuleInit(7))
                Unit
            }
            7 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, SetPlaybackSpeedUseCase::class, null, DefinitionLambda3(13), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(scopeQualifier, PlaybackSpeedMapper::class, null, DefinitionLambda3(14), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, AnalyticsHolder::class, null, DefinitionLambda3(15), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                val beanDefinition4 = i30.a(scopeQualifier, PlaybackSpeedViewModel::class, null, DefinitionLambda3(16), factoryKind, emptyList())
                module.b(l30.a(beanDefinition4, 0))
                Unit
            }
            // Case 8 passes PlayerSessionState to module.c; case 9 then defines that same class
            // after PlayerSessionRepository.
            8 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                module.c(q30.c_2(PlayerSessionState::class), ModuleInit(9))
                Unit
            }
            9 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, PlayerSessionRepository::class, null, DefinitionLambda3(17), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(scopeQualifier, PlayerSessionState::class, null, DefinitionLambda3(18), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                Unit
            }
            // Case 10 passes ScreenEventSource with ModuleInit(11).
            10 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                module.c(q30.c_2(ScreenEventSource::class), ModuleInit(11))
                Unit
            }
            11 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                // SessionCache is the second and last Scoped-kind entry in this class, wrapped
                // with l30.d_2 like FilterOptionStore in case 5.
                val beanDefinition = i30.a(scopeQualifier, SessionCache::class, null, DefinitionLambda3(19), i30.c_2.Scoped, emptyList())
                module.b(l30.d_2(beanDefinition))
                val factoryKind = i30.c_2.Factory
                val beanDefinition2 = i30.a(scopeQualifier, ScreenTracker::class, null, DefinitionLambda3(20), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, ScreenEventSource::class, null, DefinitionLambda3(21), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                Unit
            }
            // Case 12 is the only block that makes more than one module.c call. It first adds
            // StateStore as a Singleton-kind entry under r30.a.e, then pairs three classes with
            // cases 13, 14 and 15.
            12 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                val rootQualifier = r30.a.e
                val beanDefinition = i30.a(rootQualifier, StateStore::class, null, DefinitionLambda3(28), i30.c_2.Singleton, emptyList())
                module.b(l30.e_2(beanDefinition, 0))
                // Each class here travels with its own ModuleInit index, so the three lines can be
                // reordered as long as each class keeps its index.
                module.c(q30.c_2(BottomSheetViewModel::class), ModuleInit(13))
                module.c(q30.c_2(PlaybackRecorder::class), ModuleInit(14))
                module.c(q30.c_2(CourseTagsExecutor::class), ModuleInit(15))
                Unit
            }
            // Case 13 fills the BottomSheetViewModel pairing. BottomSheetMenuMapper is also
            // defined in case 19, with DefinitionLambda4(8), bound to that block's own qualifier.
            13 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, BottomSheetMenuMapper::class, null, DefinitionLambda3(25), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(scopeQualifier, CourseTagsEventSource::class, null, DefinitionLambda3(26), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, BottomSheetViewModel::class, null, DefinitionLambda3(27), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                Unit
            }
            // Case 14 adds five Factory-kind entries ending with PlaybackRecorder. Its lambdas go
            // from DefinitionLambda3(29) to DefinitionLambda4 0 to 3.
            14 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, ReflectionDeferredUseCase::class, null, DefinitionLambda3(29), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(scopeQualifier, SettingsSummaryFormatter::class, null, DefinitionLambda4(0), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, ReflectionPlaybackUseCase::class, null, DefinitionLambda4(1), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                val beanDefinition4 = i30.a(scopeQualifier, SaveContentProgressUseCase::class, null, DefinitionLambda4(2), factoryKind, emptyList())
                module.b(l30.a(beanDefinition4, 0))
                val beanDefinition5 = i30.a(scopeQualifier, PlaybackRecorder::class, null, DefinitionLambda4(3), factoryKind, emptyList())
                module.b(l30.a(beanDefinition5, 0))
                Unit
            }
            // Case 15 uses DefinitionLambda3 indices 22 to 24, which fall between those of case 11
            // (19 to 21) and case 13 (25 to 27).
            15 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, CourseCompletionUseCase::class, null, DefinitionLambda3(22), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(scopeQualifier, CourseTagsUseCase::class, null, DefinitionLambda3(23), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, CourseTagsExecutor::class, null, DefinitionLambda3(24), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                Unit
            }
            // Case 16 passes PlayerSettingsViewModel with ModuleInit(17), whose three entries end
            // with that class.
            16 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                module.c(q30.c_2(PlayerSettingsViewModel::class), ModuleInit(17))
                Unit
            }
            17 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, PlayerMenuMapper::class, null, DefinitionLambda4(4), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(scopeQualifier, Marker::class, null, DefinitionLambda4(5), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, PlayerSettingsViewModel::class, null, DefinitionLambda4(6), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                Unit
            }
            // Case 18 passes SetupViewModel with ModuleInit(19), whose three entries end with that
            // class.
            18 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                module.c(q30.c_2(SetupViewModel::class), ModuleInit(19))
                Unit
            }
            19 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, EmptyStateModel::class, null, DefinitionLambda4(7), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(scopeQualifier, BottomSheetMenuMapper::class, null, DefinitionLambda4(8), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, SetupViewModel::class, null, DefinitionLambda4(9), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                Unit
            }
            // Case 20 both adds a root entry and makes one module.c call; the else branch has the
            // same shape but with two root entries.
            20 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                val rootQualifier = r30.a.e
                // NorvoNexMapper is at module level under r30.a.e. It can be resolved
                // outside the InterludePresenter scope opened on the next line, unlike the mapper
                // in case 21.
                val beanDefinition = i30.a(rootQualifier, NorvoNexMapper::class, null, DefinitionLambda4(10), i30.c_2.Factory, emptyList())
                module.b(l30.a(beanDefinition, 0))
                module.c(q30.c_2(InterludePresenter::class), ModuleInit(21))
                Unit
            }
            21 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, InterludeViewMapper::class, null, DefinitionLambda4(11), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                // This is the second DeleteCourseDownloadsUseCase entry in this class; the other
                // is in case 2, built with DefinitionLambda2(14).
                val beanDefinition2 = i30.a(scopeQualifier, DeleteCourseDownloadsUseCase::class, null, DefinitionLambda4(12), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, InterludePresenter::class, null, DefinitionLambda4(13), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                Unit
            }
            // Case 22 passes SessionEventHandler. Case 23 adds PlayerModel, PlayerState and
            // GetCourseDetails before SessionEventHandler itself.
            22 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                module.c(q30.c_2(SessionEventHandler::class), ModuleInit(23))
                Unit
            }
            23 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val factoryKind = i30.c_2.Factory
                val beanDefinition = i30.a(scopeQualifier, PlayerModel::class, null, DefinitionLambda4(14), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(scopeQualifier, PlayerState::class, null, DefinitionLambda4(15), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                val beanDefinition3 = i30.a(scopeQualifier, GetCourseDetails::class, null, DefinitionLambda4(16), factoryKind, emptyList())
                module.b(l30.a(beanDefinition3, 0))
                val beanDefinition4 = i30.a(scopeQualifier, SessionEventHandler::class, null, DefinitionLambda4(17), factoryKind, emptyList())
                module.b(l30.a(beanDefinition4, 0))
                Unit
            }
            // Delegates to the private helper, which does its own cast, so the n30.b_2 requirement
            // still applies.
            24 -> registerModuleDefinitions(receiver)
            // Case 25 passes PlaylistLanderDependencies with ModuleInit(26), which dispatches to
            // registerScopeDefinitions.
            25 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                module.c(q30.c_2(PlaylistLanderDependencies::class), ModuleInit(26))
                Unit
            }
            26 -> registerScopeDefinitions(receiver)
            // Cases 27 and 28 form the smallest pairing: EventHandler alone, built with
            // ModuleInitializer4(7).
            27 -> {
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                module.c(q30.c_2(EventHandler::class), ModuleInit(28))
                Unit
            }
            28 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val scopeQualifier = scope.a
                val beanDefinition = i30.a(scopeQualifier, EventHandler::class, null, ModuleInitializer4(7), i30.c_2.Factory, emptyList())
                module.b(l30.a(beanDefinition, 0))
                Unit
            }
            else -> {
                // The else branch runs for every caseIndex not listed above, such as
                // ModuleInit(29) or ModuleInit(-1), and treats the receiver as n30.b_2.
                val module = receiver as n30.b_2
                module.a(ConstantKey2.value)
                val rootQualifier = r30.a.e
                val factoryKind = i30.c_2.Factory
                // UnreadMessagesProviderImpl and UnreadMessagesProvider are two separate root
                // entries with different lambdas (ModuleInitializer4 8 and 9), not one entry
                // listed under two types.
                val beanDefinition = i30.a(rootQualifier, UnreadMessagesProviderImpl::class, null, ModuleInitializer4(8), factoryKind, emptyList())
                module.b(l30.a(beanDefinition, 0))
                val beanDefinition2 = i30.a(rootQualifier, UnreadMessagesProvider::class, null, ModuleInitializer4(9), factoryKind, emptyList())
                module.b(l30.a(beanDefinition2, 0))
                // This call passes ModuleInit3(0), another class, instead of a ModuleInit, so no
                // case in this when supplies the entries paired with ProfileViewModel.
                module.c(q30.c_2(ProfileViewModel::class), ModuleInit3(0))
                Unit
            }
        }
    }
}
