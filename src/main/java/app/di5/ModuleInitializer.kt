/*
 * Turns an integer id into one block of definitions, which runs when the instance is invoked with
 * a receiver. Most ids come in pairs. A module id casts the receiver to n30.b_2, passes it a base
 * module, then passes a q30.c_2 key together with a new ModuleInitializer whose id is one higher.
 * That higher id casts its receiver to u30.a and registers classes under the qualifier the
 * receiver carries. Id 0 is a lone scope block and id 9 a root block. Each block needs the
 * receiver type its cast names, so routing an id to the wrong receiver throws at the cast.
 */
package app.di5

import account.AccountSource
import api.ApiClient
import app.settings6.BillingClient
import app.settings6.BillingSource
import app.settings6.MaxMinutesProvider
import cache.LbCacheHandler
import app.cache2.CacheDelayInMillisPrimitive
import app.calendar2.CalendarWeekEmptyStateInjectable
import calendar.CalendarWeekRepository
import app.chart2.ChartTeachersCountPrimitive
import clock.TimerClock
import common.CommonModules
import config.AppConfig
import config.AppStorage
import config.DownloadQueue
import config.ExperimentCache
import config.ExperimentSource
import config.Preferences
import app.dispatch5.ConnectivityRepository
import contentaction.ContentActionHandler
import app.meditation.usecase.ObserveContentStatusUseCase
import app.course.GetCourseContentUseCase
import app.course.LargeDownloadWarningInMb
import dailyactivity.DailyActivityRepository
import app.calendar2.DailyActivityTrackingStartDate
import downloadcache.TrackDownloadCache
import app.home.state.AppHostInjectablePrimitive
import app.home.state.DisableExperimentInjectablePrimitive
import app.home.state.EnvironmentInjectablePrimitive
import app.home.state.IsTokenLoginEnabledInjectablePrimitive
import app.home.state.SignInTokenInjectablePrimitive
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.pinned.ExploreCategoryRepository
import app.pinned.ExploreRepository
import functions.FunctionsHelper
import health.IsGoogleHealthAvailable
import listeninghistory.GetListeningHistoryDataUseCase
import listeninghistory.ListeningHistoryEventHandler
import listeninghistory.ListeningHistoryMapper
import history.ListeningHistoryRepository
import app.interlude.NorvoNexMapper
import norvonex.NorvoNexRepository
import app.interlude.NorvoNexViewModel
import melmevel.MelmeVelMapper
import melmevel.MelmeVelRepository
import melmevel.MelmeVelViewModel
import app.intro4.CaldeLixPartMapper
import caldelix.CaldeLixStateProvider
import caldelix.CaldeLixViewModel
import app.dorlenix.IntroductoryCourseExpandHelper
import introdata.IntroCourseDataSource
import intro.IntroNavigationViewModel
import introprogress.CaldeLixRepository
import caldelix.ResetCaldeLixProgress
import app.dorlenix.CaldeLixStateMapper
import introstate.IntroCourseStateViewModel
import app.renvato.CaldeLixLanderViewModel
import lander.LanderUnlockPartMapper
import app.renvato.LanderViewModelMapper
import app.content6.NoOpLogger
import login.LoginRepository
import app.today.moment.MomentParamsMapper
import app.today.moment.MomentViewModel
import networkclient.NetworkClient
import networkrequest.NetworkRequestFactory
import networkrequest.NetworkStatusProvider
import app.offline.DeletePackDownloadsUseCase
import app.onboarding3.MarkOnboardingStepCompleteUseCase
import onboarding.OnboardingStepRepository
import app.onboarding3.TotalOnboardingStepsPrimitive
import app.tortafen.PackViewModelMapper
import app.tortafen.PlayerEventHandler
import app.tortafen.TortaFenViewItemMapper
import app.playback4.PlaybackSettings
import playbackhistory.PlaybackHistoryMapper
import playbackhistory.PlaybackHistoryRepository
import playbackhistory.PlaybackHistoryViewModel
import app.playlist.PlaylistModelMapper
import app.profile4.GetPlaylistContentUseCase
import app.profile4.UpdatePlaylistUseCase
import app.caldelix.postplay.PostDayViewMapper
import postday.PostDayViewModel
import profile.ProfileFactory
import app.progress.MarkLongContentReadThresholdPrimitive
import app.progress.MarkLongProgressUpdateThresholdPrimitive
import app.progress.MarkShortContentReadThresholdPrimitive
import app.progress.MarkShortProgressUpdateThresholdPrimitive
import app.progress.ShortContentMaxDurationPrimitive
import qualifiers.DiQualifiers
import quiz.QuizRepository
import app.reflection.ReflectionDataMapper
import app.reflection.ReflectionViewModel
import savedsessions.SavedSessionsRepository
import search.SearchReplicaRepository
import series.IntroCourseSeriesMapper
import serieslander.SeriesLanderMapper
import serieslander.SeriesLanderViewModel
import serieslanderdata.SeriesLanderRepository
import settings.SettingsRepository
import app.sleep.IsShowingNewTagInSleepGalleVanUseCase
import app.sleep.ShouldShowNewTagCalloutUseCase
import sleep.SleepEventsHandler
import sleep.viewmodel.SleepBentoViewModel
import app.sleeptimer2.SleepTimerViewModel
import app.ui.compose7.BellSoundResolver
import source.SourceProvider
import app.bottomsheet.menu.SupportRepository
import sync.SyncRepository
import timersettings.TimerSettingsViewModel
import tracking.ProgressTracker
import upnext.UpNextRepository
import widget.WidgetDataSource

/**
 * Dependency module and scope definitions; [id] selects which definition block this instance runs.
 */
class ModuleInitializer(@JvmField val id: Int) : (Any?) -> Unit {

    /**
     * Scope block for id 15, which id 14 keys on PostDayViewModel. It registers four classes under
     * the receiver's qualifier, all with the Factory kind and with FeatureBeanFactories indices 2
     * to 5 in declaration order.
     */
    private fun registerPostDayScope(receiver: Any?) {
        // The cast throws if the receiver is not a u30.a, and a null receiver fails here as well,
        // so only ids whose module block hands over this initializer should reach it.
        val scope = receiver as u30.a
        val module = scope.b
        // Every registration below passes this same value as the first argument of i30.a, so all
        // four bindings share the qualifier read from this one receiver.
        val qualifier = scope.a
        // Read once and reused by all four lines, so nothing in this block uses the Scoped kind.
        val factoryKind = i30.c_2.Factory
        // Each registration has the same shape. i30.a gets the qualifier, the class, a null, a
        // factory built from an index, the kind and an empty list. Its result goes through l30.a
        // with 0 and then into module.b. Across this file each FeatureBeanFactories index from 0
        // to 29 is used exactly once.
        module.b(l30.a(i30.a(qualifier, PostDayViewMapper::class, null, FeatureBeanFactories(2), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, GetCourseContentUseCase::class, null, FeatureBeanFactories(3), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, ContentActionHandler::class, null, FeatureBeanFactories(4), factoryKind, emptyList()), 0))
        // This is the same class id 14 uses as the key for this scope, so the key type is also
        // bound inside its own scope.
        module.b(l30.a(i30.a(qualifier, PostDayViewModel::class, null, FeatureBeanFactories(5), factoryKind, emptyList()), 0))
    }

    /**
     * Scope block for id 17. It mixes kinds: LanderViewModelMapper uses i30.c_2.Scoped, while the
     * seven bindings after it use i30.c_2.Factory, with FeatureBeanFactories indices 6 to 13 in
     * order.
     */
    private fun registerLanderScope(receiver: Any?) {
        val scope = receiver as u30.a
        val module = scope.b
        val qualifier = scope.a
        // Scoped bindings go through l30.d_2 with no trailing 0, while Factory bindings go through
        // l30.a with a trailing 0. The same split appears in id 11 and in registerCaldeLixScope.
        module.b(l30.d_2(i30.a(qualifier, LanderViewModelMapper::class, null, FeatureBeanFactories(6), i30.c_2.Scoped, emptyList())))
        // The Factory kind is read only after the scoped line, then shared by the remaining seven
        // registrations.
        val factoryKind = i30.c_2.Factory
        module.b(l30.a(i30.a(qualifier, IntroCourseSeriesMapper::class, null, FeatureBeanFactories(7), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, ObserveContentStatusUseCase::class, null, FeatureBeanFactories(8), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, DeletePackDownloadsUseCase::class, null, FeatureBeanFactories(9), factoryKind, emptyList()), 0))
        // `ResetCaldeLixProgress` and `TortaFenViewItemMapper` are also bound in the pack
        // scope, with separate factory indices (14 and 15). Because each scope has its own
        // qualifier, the two bindings do not clash, but a change to one constructor must be
        // reflected in both lambdas.
        module.b(l30.a(i30.a(qualifier, ResetCaldeLixProgress::class, null, FeatureBeanFactories(10), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, TortaFenViewItemMapper::class, null, FeatureBeanFactories(11), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, LanderUnlockPartMapper::class, null, FeatureBeanFactories(12), factoryKind, emptyList()), 0))
        // CaldeLixLanderViewModel is the class id 16 keys this scope on, and here it takes index
        // 13, the last in this block.
        module.b(l30.a(i30.a(qualifier, CaldeLixLanderViewModel::class, null, FeatureBeanFactories(13), factoryKind, emptyList()), 0))
    }

    /**
     * Scope block for id 19, which id 18 keys on PlayerEventHandler. All four bindings use the
     * Factory kind with FeatureBeanFactories indices 14 to 17.
     */
    private fun registerPackScope(receiver: Any?) {
        val scope = receiver as u30.a
        val module = scope.b
        val qualifier = scope.a
        val factoryKind = i30.c_2.Factory
        module.b(l30.a(i30.a(qualifier, ResetCaldeLixProgress::class, null, FeatureBeanFactories(14), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, TortaFenViewItemMapper::class, null, FeatureBeanFactories(15), factoryKind, emptyList()), 0))
        // PackViewModelMapper and PlayerEventHandler are bound only in this block, while the two
        // lines above repeat types also bound by registerLanderScope.
        module.b(l30.a(i30.a(qualifier, PackViewModelMapper::class, null, FeatureBeanFactories(16), factoryKind, emptyList()), 0))
        // PlayerEventHandler is both bound here and used by id 18 as this scope's key; removing
        // this line leaves the key type without a binding in its own scope.
        module.b(l30.a(i30.a(qualifier, PlayerEventHandler::class, null, FeatureBeanFactories(17), factoryKind, emptyList()), 0))
    }

    /**
     * Scope block for id 21, which id 20 keys on IntroCourseStateViewModel. It has three Factory
     * bindings with indices 18 to 20, and the view model comes last.
     */
    private fun registerIntroStateScope(receiver: Any?) {
        val scope = receiver as u30.a
        val module = scope.b
        val qualifier = scope.a
        val factoryKind = i30.c_2.Factory
        module.b(l30.a(i30.a(qualifier, CaldeLixStateMapper::class, null, FeatureBeanFactories(18), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, IntroCourseDataSource::class, null, FeatureBeanFactories(19), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, IntroCourseStateViewModel::class, null, FeatureBeanFactories(20), factoryKind, emptyList()), 0))
    }

    /**
     * Module block for id 22. It follows the same pattern as the inline module blocks in invoke:
     * include a base, then pair a key with the initializer one id higher.
     */
    private fun defineIntroNavigationModule(receiver: Any?) {
        val module = receiver as n30.b_2
        // The base is passed before the scope is declared. Every module block in this file uses
        // this order of a, then c.
        module.a(CommonModules.base)
        // The initializer handed over carries id 23, so registerIntroNavigationScope fills this
        // scope. Changing the number would route the scope to a different block and its receiver
        // cast.
        module.c(q30.c_2(IntroNavigationViewModel::class), ModuleInitializer(23))
    }

    /**
     * Scope block for id 23 with a single Factory binding, index 21, for the same view model that
     * id 22 uses as its key.
     */
    private fun registerIntroNavigationScope(receiver: Any?) {
        val scope = receiver as u30.a
        // The receiver's b and a are used inline here rather than through locals. The call is
        // otherwise identical to the multi-line blocks.
        scope.b.b(l30.a(i30.a(scope.a, IntroNavigationViewModel::class, null, FeatureBeanFactories(21), i30.c_2.Factory, emptyList()), 0))
    }

    /**
     * Module block for id 24. Its paired ModuleInitializer(25) leads to registerCaldeLixScope.
     */
    private fun defineCaldeLixModule(receiver: Any?) {
        val module = receiver as n30.b_2
        module.a(CommonModules.base)
        module.c(q30.c_2(CaldeLixViewModel::class), ModuleInitializer(25))
    }

    /**
     * `CaldeLixStateProvider` is the only scoped binding here. The part mapper, expand helper
     * and view model share that one provider within the scope, but each of them is created afresh
     * on every lookup.
     */
    private fun registerCaldeLixScope(receiver: Any?) {
        val scope = receiver as u30.a
        val module = scope.b
        val qualifier = scope.a
        val factoryKind = i30.c_2.Factory
        // FeatureBeanFactories indices 22 to 25 follow declaration order, and the scoped provider
        // sits at 23 between the mapper and the expand helper.
        module.b(l30.a(i30.a(qualifier, CaldeLixPartMapper::class, null, FeatureBeanFactories(22), factoryKind, emptyList()), 0))
        // As in registerLanderScope, the Scoped kind is passed inline and the definition goes
        // through l30.d_2 instead of l30.a.
        module.b(l30.d_2(i30.a(qualifier, CaldeLixStateProvider::class, null, FeatureBeanFactories(23), i30.c_2.Scoped, emptyList())))
        module.b(l30.a(i30.a(qualifier, IntroductoryCourseExpandHelper::class, null, FeatureBeanFactories(24), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, CaldeLixViewModel::class, null, FeatureBeanFactories(25), factoryKind, emptyList()), 0))
    }

    /**
     * Module block for id 26, keyed on SeriesLanderViewModel and paired with
     * ModuleInitializer(27).
     */
    private fun defineSeriesLanderModule(receiver: Any?) {
        val module = receiver as n30.b_2
        module.a(CommonModules.base)
        module.c(q30.c_2(SeriesLanderViewModel::class), ModuleInitializer(27))
    }

    /**
     * Scope block for id 27. It has four Factory bindings with FeatureBeanFactories indices 26 to
     * 29, the highest feature indices in this file.
     */
    private fun registerSeriesLanderScope(receiver: Any?) {
        val scope = receiver as u30.a
        val module = scope.b
        val qualifier = scope.a
        val factoryKind = i30.c_2.Factory
        // Within this file OnboardingStepRepository is bound only in this scope. Id 9 binds the
        // onboarding step-count primitive and the mark-complete use case at root level, but not
        // this repository.
        module.b(l30.a(i30.a(qualifier, OnboardingStepRepository::class, null, FeatureBeanFactories(26), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, SeriesLanderRepository::class, null, FeatureBeanFactories(27), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, SeriesLanderMapper::class, null, FeatureBeanFactories(28), factoryKind, emptyList()), 0))
        module.b(l30.a(i30.a(qualifier, SeriesLanderViewModel::class, null, FeatureBeanFactories(29), factoryKind, emptyList()), 0))
    }

    /**
     * Module block for id 28. The ModuleInitializer(29) it hands over has no case of its own, so
     * it runs the else branch of invoke, which registers the listening-history bindings.
     */
    private fun defineListeningHistoryModule(receiver: Any?) {
        val module = receiver as n30.b_2
        module.a(CommonModules.base)
        module.c(q30.c_2(ListeningHistoryEventHandler::class), ModuleInitializer(29))
    }

    /**
     * Dispatches on id, and every branch casts receiver before using it. Ids 0 to 28 have explicit
     * cases. Any other value falls to the else branch, whether it is 29, a negative number or
     * anything above 29. For example, id 16 declares a scope keyed on CaldeLixLanderViewModel with
     * ModuleInitializer(17), and that instance then runs registerLanderScope.
     */
    override fun invoke(receiver: Any?) {
        when (id) {
            // Scope block that binds the moment mapper and view model with ScreenBeanFactories
            // indices 14 and 15, both with the Factory kind.
            0 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val qualifier = scope.a
                val factoryKind = i30.c_2.Factory
                module.b(l30.a(i30.a(qualifier, MomentParamsMapper::class, null, ScreenBeanFactories(14), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, MomentViewModel::class, null, ScreenBeanFactories(15), factoryKind, emptyList()), 0))
            }
            1 -> {
                val module = receiver as n30.b_2
                module.a(CommonModules.base)
                // Keys a scope on SleepTimerViewModel and hands over ModuleInitializer(2), the
                // branch just below.
                module.c(q30.c_2(SleepTimerViewModel::class), ModuleInitializer(2))
            }
            2 -> {
                val scope = receiver as u30.a
                // Single Factory binding with ScreenBeanFactories index 16 for the view model that
                // id 1 uses as the scope key.
                scope.b.b(l30.a(i30.a(scope.a, SleepTimerViewModel::class, null, ScreenBeanFactories(16), i30.c_2.Factory, emptyList()), 0))
            }
            3 -> {
                val module = receiver as n30.b_2
                module.a(CommonModules.base)
                // Pairs the ReflectionViewModel key with id 4, the next branch.
                module.c(q30.c_2(ReflectionViewModel::class), ModuleInitializer(4))
            }
            4 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val qualifier = scope.a
                val factoryKind = i30.c_2.Factory
                // Indices 17 and 18. The mapper is bound before the view model that id 3 uses as
                // the key.
                module.b(l30.a(i30.a(qualifier, ReflectionDataMapper::class, null, ScreenBeanFactories(17), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, ReflectionViewModel::class, null, ScreenBeanFactories(18), factoryKind, emptyList()), 0))
            }
            5 -> {
                val module = receiver as n30.b_2
                module.a(CommonModules.base)
                // Pairs the SleepBentoViewModel key with id 6.
                module.c(q30.c_2(SleepBentoViewModel::class), ModuleInitializer(6))
            }
            6 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val qualifier = scope.a
                val factoryKind = i30.c_2.Factory
                // Five Factory bindings with ScreenBeanFactories indices 19 to 23, and the key
                // type SleepBentoViewModel comes last.
                module.b(l30.a(i30.a(qualifier, SupportRepository::class, null, ScreenBeanFactories(19), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, SyncRepository::class, null, ScreenBeanFactories(20), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, IsShowingNewTagInSleepGalleVanUseCase::class, null, ScreenBeanFactories(21), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, ShouldShowNewTagCalloutUseCase::class, null, ScreenBeanFactories(22), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, SleepBentoViewModel::class, null, ScreenBeanFactories(23), factoryKind, emptyList()), 0))
            }
            7 -> {
                val module = receiver as n30.b_2
                module.a(CommonModules.base)
                // Pairs the TimerSettingsViewModel key with id 8, whose single binding uses
                // ScreenBeanFactories index 24.
                module.c(q30.c_2(TimerSettingsViewModel::class), ModuleInitializer(8))
            }
            8 -> {
                val scope = receiver as u30.a
                scope.b.b(l30.a(i30.a(scope.a, TimerSettingsViewModel::class, null, ScreenBeanFactories(24), i30.c_2.Factory, emptyList()), 0))
            }
            9 -> {
                // Root block. It casts to n30.b_2 like the module blocks, but calls b directly for
                // each binding instead of including a base and declaring a scope. It reads no
                // qualifier from the receiver, and all 61 bindings use the Factory kind.
                val module = receiver as n30.b_2
                // The first 50 registrations use this value as the qualifier. From
                // ExploreCategoryRepository on, each of the last 11 lines calls
                // DiQualifiers.rootScopeQualifier() instead.
                val rootQualifier = r30.a.e
                val factoryKind = i30.c_2.Factory
                // Line order does not follow factory indices. Across this block, RootBeanFactories
                // 0 to 29 and SharedBeanFactories 0 to 25 each appear once, mixed with five
                // ScreenBeanFactories entries numbered 25 to 29.
                module.b(l30.a(i30.a(rootQualifier, ApiClient::class, null, RootBeanFactories(5), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, NoOpLogger::class, null, ScreenBeanFactories(27), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, CaldeLixRepository::class, null, RootBeanFactories(9), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, MarkLongContentReadThresholdPrimitive::class, null, RootBeanFactories(21), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, TotalOnboardingStepsPrimitive::class, null, SharedBeanFactories(3), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, MarkLongProgressUpdateThresholdPrimitive::class, null, SharedBeanFactories(15), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, MarkShortContentReadThresholdPrimitive::class, null, SharedBeanFactories(17), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, MarkShortProgressUpdateThresholdPrimitive::class, null, SharedBeanFactories(18), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, ShortContentMaxDurationPrimitive::class, null, SharedBeanFactories(20), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, NetworkRequestFactory::class, null, SharedBeanFactories(21), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, NetworkStatusProvider::class, null, RootBeanFactories(16), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, ProgressTracker::class, null, RootBeanFactories(27), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, TrackDownloadCache::class, null, SharedBeanFactories(8), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, FunctionsHelper::class, null, SharedBeanFactories(19), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, LbCacheHandler::class, null, SharedBeanFactories(22), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, PlaybackHistoryMapper::class, null, SharedBeanFactories(23), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, PlaybackHistoryRepository::class, null, SharedBeanFactories(24), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, PlaybackHistoryViewModel::class, null, SharedBeanFactories(25), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, LargeDownloadWarningInMb::class, null, ScreenBeanFactories(25), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, MarkOnboardingStepCompleteUseCase::class, null, ScreenBeanFactories(26), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, ProfileFactory::class, null, ScreenBeanFactories(28), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, AccountSource::class, null, ScreenBeanFactories(29), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, QuizRepository::class, null, RootBeanFactories(0), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, ListeningHistoryRepository::class, null, RootBeanFactories(1), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, SavedSessionsRepository::class, null, RootBeanFactories(2), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, AppHostInjectablePrimitive::class, null, RootBeanFactories(3), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, DisableExperimentInjectablePrimitive::class, null, RootBeanFactories(4), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, EnvironmentInjectablePrimitive::class, null, RootBeanFactories(6), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, IsTokenLoginEnabledInjectablePrimitive::class, null, RootBeanFactories(7), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, SignInTokenInjectablePrimitive::class, null, RootBeanFactories(8), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, ChartTeachersCountPrimitive::class, null, RootBeanFactories(10), factoryKind, emptyList()), 0))
                // ExperimentProvider is an import alias of AppHostInjectablePrimitive. This line
                // and the AppHostInjectablePrimitive line above therefore register the same class
                // with the same qualifier and kind, one with RootBeanFactories(3) and one with
                // RootBeanFactories(11), so a change to either needs checking against both.
                module.b(l30.a(i30.a(rootQualifier, ExperimentProvider::class, null, RootBeanFactories(11), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, NetworkClient::class, null, RootBeanFactories(12), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, BillingSource::class, null, RootBeanFactories(13), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, BillingClient::class, null, RootBeanFactories(14), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, CacheDelayInMillisPrimitive::class, null, RootBeanFactories(15), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, UpNextRepository::class, null, RootBeanFactories(17), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, SearchReplicaRepository::class, null, RootBeanFactories(18), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, WidgetDataSource::class, null, RootBeanFactories(19), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, ExperimentCache::class, null, RootBeanFactories(20), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, AppConfig::class, null, RootBeanFactories(22), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, DownloadQueue::class, null, RootBeanFactories(23), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, TimerClock::class, null, RootBeanFactories(24), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, BellSoundResolver::class, null, RootBeanFactories(25), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, SleepEventsHandler::class, null, RootBeanFactories(26), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, DailyActivityRepository::class, null, RootBeanFactories(28), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, DailyActivityTrackingStartDate::class, null, RootBeanFactories(29), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, IsGoogleHealthAvailable::class, null, SharedBeanFactories(0), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, ExperimentSource::class, null, SharedBeanFactories(1), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(rootQualifier, ExploreRepository::class, null, SharedBeanFactories(2), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), ExploreCategoryRepository::class, null, SharedBeanFactories(4), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), Preferences::class, null, SharedBeanFactories(5), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), AppStorage::class, null, SharedBeanFactories(6), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), SettingsRepository::class, null, SharedBeanFactories(7), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), CalendarWeekEmptyStateInjectable::class, null, SharedBeanFactories(9), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), CalendarWeekRepository::class, null, SharedBeanFactories(10), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), PlaybackSettings::class, null, SharedBeanFactories(11), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), LoginRepository::class, null, SharedBeanFactories(12), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), MaxMinutesProvider::class, null, SharedBeanFactories(13), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), SourceProvider::class, null, SharedBeanFactories(14), factoryKind, emptyList())))
                module.b(l30.a(i30.a(DiQualifiers.rootScopeQualifier(), ConnectivityRepository::class, null, SharedBeanFactories(16), factoryKind, emptyList())))
            }
            10 -> {
                val module = receiver as n30.b_2
                module.a(CommonModules.base)
                // Pairs the NorvoNexViewModel key with id 11.
                module.c(q30.c_2(NorvoNexViewModel::class), ModuleInitializer(11))
            }
            11 -> {
                val scope = receiver as u30.a
                val module = scope.b
                // Mapper and repository use this Scoped kind, and only the view model is Factory,
                // with SharedBeanFactories indices 26 to 28.
                val scopedKind = i30.c_2.Scoped
                module.b(l30.d_2(i30.a(scope.a, NorvoNexMapper::class, null, SharedBeanFactories(26), scopedKind, emptyList())))
                // Reads the same property that the mapper line above used inline, so all three
                // bindings share one qualifier.
                val qualifier = scope.a
                module.b(l30.d_2(i30.a(qualifier, NorvoNexRepository::class, null, SharedBeanFactories(27), scopedKind, emptyList())))
                module.b(l30.a(i30.a(qualifier, NorvoNexViewModel::class, null, SharedBeanFactories(28), i30.c_2.Factory, emptyList()), 0))
            }
            // This module includes `MelmeVelModules.base` instead of `CommonModules.base`.
            // Interval settings dependencies resolve from that base.
            12 -> {
                val module = receiver as n30.b_2
                module.a(MelmeVelModules.base)
                // Keys the scope on MelmeVelViewModel and hands over ModuleInitializer(13).
                module.c(q30.c_2(MelmeVelViewModel::class), ModuleInitializer(13))
            }
            13 -> {
                val scope = receiver as u30.a
                val module = scope.b
                val qualifier = scope.a
                val factoryKind = i30.c_2.Factory
                // Indices cross factory families here: the mapper uses SharedBeanFactories(29),
                // while the repository and view model use FeatureBeanFactories 0 and 1.
                module.b(l30.a(i30.a(qualifier, MelmeVelMapper::class, null, SharedBeanFactories(29), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, MelmeVelRepository::class, null, FeatureBeanFactories(0), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, MelmeVelViewModel::class, null, FeatureBeanFactories(1), factoryKind, emptyList()), 0))
            }
            14 -> {
                val module = receiver as n30.b_2
                module.a(CommonModules.base)
                // Pairs the PostDayViewModel key with id 15.
                module.c(q30.c_2(PostDayViewModel::class), ModuleInitializer(15))
            }
            // Passes the receiver through unchanged, and registerPostDayScope performs the cast.
            15 -> registerPostDayScope(receiver)
            16 -> {
                val module = receiver as n30.b_2
                module.a(CommonModules.base)
                module.c(q30.c_2(CaldeLixLanderViewModel::class), ModuleInitializer(17))
            }
            // This fills the scope declared by id 16, keyed on `CaldeLixLanderViewModel`.
            17 -> registerLanderScope(receiver)
            18 -> {
                val module = receiver as n30.b_2
                module.a(CommonModules.base)
                // Keys the pack scope on PlayerEventHandler and pairs it with id 19, which runs
                // registerPackScope.
                module.c(q30.c_2(PlayerEventHandler::class), ModuleInitializer(19))
            }
            19 -> registerPackScope(receiver)
            20 -> {
                val module = receiver as n30.b_2
                module.a(CommonModules.base)
                // Pairs the IntroCourseStateViewModel key with id 21, which runs
                // registerIntroStateScope.
                module.c(q30.c_2(IntroCourseStateViewModel::class), ModuleInitializer(21))
            }
            21 -> registerIntroStateScope(receiver)
            // Ids 22 to 28 each delegate to one helper. They alternate between module blocks on
            // even ids and the scope blocks those lead to on odd ids.
            22 -> defineIntroNavigationModule(receiver)
            23 -> registerIntroNavigationScope(receiver)
            24 -> defineCaldeLixModule(receiver)
            25 -> registerCaldeLixScope(receiver)
            26 -> defineSeriesLanderModule(receiver)
            27 -> registerSeriesLanderScope(receiver)
            28 -> defineListeningHistoryModule(receiver)
            else -> {
                // Reached by id 29 from defineListeningHistoryModule, and by any id without a
                // case. The cast throws for any receiver that is not u30.a.
                val scope = receiver as u30.a
                val module = scope.b
                val qualifier = scope.a
                val factoryKind = i30.c_2.Factory
                // Six Factory bindings with HistoryBeanFactories indices 0 to 5.
                // ListeningHistoryEventHandler, the key chosen in id 28, is registered last.
                module.b(l30.a(i30.a(qualifier, ListeningHistoryMapper::class, null, HistoryBeanFactories(0), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, PlaylistModelMapper::class, null, HistoryBeanFactories(1), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, GetPlaylistContentUseCase::class, null, HistoryBeanFactories(2), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, UpdatePlaylistUseCase::class, null, HistoryBeanFactories(3), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, GetListeningHistoryDataUseCase::class, null, HistoryBeanFactories(4), factoryKind, emptyList()), 0))
                module.b(l30.a(i30.a(qualifier, ListeningHistoryEventHandler::class, null, HistoryBeanFactories(5), factoryKind, emptyList()), 0))
            }
        }
    }
}
