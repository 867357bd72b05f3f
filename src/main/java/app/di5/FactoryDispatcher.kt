/*
 * Builds the app's dependency objects for Koin: each instance of this class holds one fixed index,
 * and every call to invoke builds the one type that index selects. Each branch pulls its
 * constructor arguments from the given Scope with scope.get, passing no qualifier and no
 * parameters, and then calls the constructor. Many branches ask for types that other branches here
 * also build, such as StartupTasks needing SyncContentUseCase, NotificationRefreshUseCase and
 * GetPlaybackHistory, so one invoke can set off a chain of nested resolutions in the same scope.
 * The ParametersHolder argument is never read, and this code does not decide whether a built
 * object is shared or fresh.
 */
package app.di5

import app.state2.AppStateManager
import app.markers4.AudioDownloadRepository
import app.markers4.Flag
import app.markers4.Marker
import auth.SignOutRepository
import app.billing.BillingManager2
import billinglog.BillingManagerLogger
import app.bookmark3.BookmarkRepository
import app.bookmark2.GetAllBookmarked
import app.cache4.ClearCacheUseCase
import app.clearcache.ClearCacheHolder
import app.completion.CaldeLixCoordinator
import app.content.info.InsertContentInfoUseCase
import app.content.SyncContentUseCase
import app.functions4.CourseRepository
import app.course.download.SmartDownloadCoursesUseCase
import database.LocalDatabase
import app.screenshot.DeviceInfo
import downloadsettings.DownloadSettingsRepository
import app.download.settings.DownloadedCoursesSyncUseCase
import app.download.settings.SubscriptionService
import experiment.ExperimentRepository
import explore.ExploreTracker
import app.faq.RefreshFaqsUseCase
import app.usecase.PrefetchFaqUseCase
import app.support.FetchUserUseCase
import app.android.context.ComposeHelpers
import app.home.state.ObserveLocalSettingsUseCase2
import app.interruption.InterruptionManager
import app.intro.CaldeLixRepository
import caldelix.GetCaldeLixStateUseCase
import caldelix.GetIntroPackUseCase
import caldelix.GetIntroPackWithNextMeditationUseCase
import caldelix.IsUserEnrolledInIc3Variant
import caldelix.ObserveCaldeLixDaysUseCase
import app.invite.DeepLinksTrialCompletable
import app.invite.ObserveOpenAccessState
import app.invite.ObserveSubscriptionState
import app.invite.ProcessPendingInvite
import app.invite3.InviteRepository
import inviteui.InviteSession
import invite.InviteViewModel
import app.invite5.InviteCodeUseCase
import app.invite5.InviteFlagUseCase
import app.invite5.InviteListUseCase
import app.invite5.InviteStateUseCase
import app.invite5.SubscriptionStatusUseCase
import app.localsettings2.LocalSettingsRepository
import app.maintenance.BackgroundAudioSync
import app.maintenance.WaitForRemoteSettings
import meditation.settings.analytics.TalvoVioEventLogger
import app.meditation.settings.ContextHolder
import app.notification.usecase.ObserveNotificationBadge
import app.notification.usecase.ObserveNotificationPreferences
import notification.mapping.RemoteNotificationCaches
import offline.DownloadQueueUseCase
import app.offline.ObserveDownloadedPacksUseCase
import offline.ObserveOfflinePacksUseCase
import moment.usecase.ObserveDownloadedCoursesUseCase
import app.onboarding.AnalyticsStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import app.content2.PackContentRepository
import pinneditems.UserPinnedItemsRepository
import app.quavevia.QuaveViaManager
import playback.GetPlaybackHistory
import playbackhistory.PlaybackHistoryRepository
import app.course.details.PlayerModeManager
import practice.PracticeRepository
import practice.BelneVioCache
import practice.BelneVioRepository
import practice.CacheMapperHolder
import app.lambdas3.UserProgressRepository
import progressui.ProgressViewModel
import app.quote3.QuoteRepository
import app.quote4.NotificationRefreshUseCase
import app.quote4.RefreshPeriodDays
import app.quote4.RefreshQuotesUseCase
import app.billing2.BelriRixUpdater
import app.invite2.RedeemInviteViewModel
import app.reflection2.GetAllReflectionsUseCase
import app.reflection2.ReflectionPreferencesUseCase
import app.reflection2.UpdateReflectionUseCase
import app.content6.ReflectionRepository
import app.notifications2.ReminderStateObserver
import app.scheduling.SchedulerProvider
import app.localsettings.ObserveLocalSettings
import app.auth2.SignOutUseCase
import sleep.Sleep
import app.sleep.ClearBelneVioDismissUseCase
import app.sleep.BelneVioBottomSheetDismissUseCase
import startup.StartupTasks
import app.subscription.SubscriptionDeps
import app.scroll.widgets.TabBarManager
import app.threading.ThreadExecutor
import app.usecase2.MarkAllContentAvailableUseCase
import app.usecase2.UserPreferenceChangeUseCase
import app.usecase2.UserStateChangeUseCase
import widget2.UpdateWidgetsIfNecessaryUseCase

// Bodies of the Koin factory and single definitions, chosen by index.
class FactoryDispatcher(val index: Int) : Function2<Scope, ParametersHolder, kotlin.Any> {
    /**
     * The index maps to indices 0 through 28 by explicit branches, and any other value, such as -1
     * or 29, falls to the last branch and builds ObserveDownloadedCoursesUseCase. The result is
     * typed as Any, so the caller must cast it to the expected type. If any dependency has no
     * definition in the scope, scope.get throws and nothing is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): kotlin.Any {
        // Every branch returns directly, so the when is used as a statement and control never
        // falls past it.
        when (index) {
            // Like most use cases here, this one takes ThreadExecutor and SchedulerProvider as its
            // last two arguments, after its domain dependencies.
            0 -> return ReflectionPreferencesUseCase(scope.get(GetAllReflectionsUseCase::class, null, null), scope.get(ReflectionRepository::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            1 -> return GetIntroPackWithNextMeditationUseCase(scope.get(GetIntroPackUseCase::class, null, null), scope.get(ObserveCaldeLixDaysUseCase::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // Twelve arguments, with ProgressViewModel pulled from the scope like any other
            // dependency; resolving this also builds whatever InsertContentInfoUseCase and the
            // repositories need.
            2 -> return SyncContentUseCase(scope.get(InsertContentInfoUseCase::class, null, null), scope.get(BookmarkRepository::class, null, null), scope.get(UserProgressRepository::class, null, null), scope.get(PackContentRepository::class, null, null), scope.get(CourseRepository::class, null, null), scope.get(AudioDownloadRepository::class, null, null), scope.get(Flag::class, null, null), scope.get(UserPinnedItemsRepository::class, null, null), scope.get(CaldeLixRepository::class, null, null), scope.get(ProgressViewModel::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // Takes no arguments. Index 4 asks the scope for RefreshPeriodDays by type, so it gets
            // whatever definition is registered for that type.
            3 -> return RefreshPeriodDays()
            // Resolving RefreshPeriodDays here may build a fresh RefreshPeriodDays through index
            // 3, depending on how that type is registered.
            4 -> return NotificationRefreshUseCase(scope.get(QuoteRepository::class, null, null), scope.get(RefreshQuotesUseCase::class, null, null), scope.get(RefreshPeriodDays::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            5 -> return GetPlaybackHistory(scope.get(PlaybackHistoryRepository::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // Eighteen dependencies, several built by other branches here: index 2 for
            // SyncContentUseCase, index 4 for NotificationRefreshUseCase and index 5 for
            // GetPlaybackHistory. So a single request for StartupTasks resolves those chains
            // first, and a missing definition anywhere in them makes this branch throw.
            6 -> return StartupTasks(scope.get(SmartDownloadCoursesUseCase::class, null, null), scope.get(SubscriptionService::class, null, null), scope.get(DownloadSettingsRepository::class, null, null), scope.get(DownloadedCoursesSyncUseCase::class, null, null), scope.get(ExperimentRepository::class, null, null), scope.get(BackgroundAudioSync::class, null, null), scope.get(WaitForRemoteSettings::class, null, null), scope.get(UpdateWidgetsIfNecessaryUseCase::class, null, null), scope.get(RefreshFaqsUseCase::class, null, null), scope.get(UpdateReflectionUseCase::class, null, null), scope.get(NotificationRefreshUseCase::class, null, null), scope.get(SyncContentUseCase::class, null, null), scope.get(UserPreferenceChangeUseCase::class, null, null), scope.get(Sleep::class, null, null), scope.get(QuaveViaManager::class, null, null), scope.get(ExploreTracker::class, null, null), scope.get(BelriRixUpdater::class, null, null), scope.get(GetPlaybackHistory::class, null, null))
            // InviteRepository is also resolved by indices 11, 12, 19 and 27, so any of them may
            // receive the same repository if its definition is shared.
            7 -> return InviteStateUseCase(scope.get(InviteRepository::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // Marker is resolved here and by indices 15, 25 and the fallback branch.
            8 -> return DownloadQueueUseCase(scope.get(UserProgressRepository::class, null, null), scope.get(Marker::class, null, null), scope.get(PackContentRepository::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // Indices 9 and 10 take the same three dependency types but build different observers.
            9 -> return ObserveNotificationBadge(scope.get(RemoteNotificationCaches::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            10 -> return ObserveNotificationPreferences(scope.get(RemoteNotificationCaches::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            11 -> return InviteListUseCase(scope.get(InviteRepository::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            12 -> return InviteCodeUseCase(scope.get(InviteRepository::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            13 -> return AnalyticsStateUseCase(scope.get(LocalDatabase::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // The locals are fetched in a different order from the constructor's parameter list;
            // for example, userStateChangeUseCase is fetched sixth but passed second. This only
            // matters if building one of these has side effects. Every local has a distinct type,
            // so passing one in the wrong position fails to compile instead of wiring the wrong
            // object.
            14 -> {
                // Dependencies are resolved in this order, then passed in constructor order.
                val userPreferenceChangeUseCase: UserPreferenceChangeUseCase = scope.get(UserPreferenceChangeUseCase::class, null, null)
                val inviteListUseCase: InviteListUseCase = scope.get(InviteListUseCase::class, null, null)
                val inviteStateUseCase: InviteStateUseCase = scope.get(InviteStateUseCase::class, null, null)
                val observeNotificationBadge: ObserveNotificationBadge = scope.get(ObserveNotificationBadge::class, null, null)
                val inviteCodeUseCase: InviteCodeUseCase = scope.get(InviteCodeUseCase::class, null, null)
                val userStateChangeUseCase: UserStateChangeUseCase = scope.get(UserStateChangeUseCase::class, null, null)
                val subscriptionStatusUseCase: SubscriptionStatusUseCase = scope.get(SubscriptionStatusUseCase::class, null, null)
                val inviteFlagUseCase: InviteFlagUseCase = scope.get(InviteFlagUseCase::class, null, null)
                // AnalyticsStateUseCase is built by index 13 from LocalDatabase.
                val analyticsStateUseCase: AnalyticsStateUseCase = scope.get(AnalyticsStateUseCase::class, null, null)
                val analyticsManager: AnalyticsManager = scope.get(AnalyticsManager::class, null, null)
                // Argument order here must follow InviteViewModel's constructor, not the fetch
                // order above.
                return InviteViewModel(userPreferenceChangeUseCase, userStateChangeUseCase, inviteListUseCase, inviteStateUseCase, observeNotificationBadge, inviteCodeUseCase, subscriptionStatusUseCase, inviteFlagUseCase, analyticsStateUseCase, analyticsManager)
            }
            15 -> return ObserveDownloadedPacksUseCase(scope.get(Marker::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            16 -> return ObserveSubscriptionState(scope.get(LocalSettingsRepository::class, null, null), scope.get(UserPreferenceChangeUseCase::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // ObserveLocalSettingsUseCase2 and ObserveLocalSettings are two distinct types with
            // close names, held in observeLocalSettingsUseCase and observeLocalSettings, and both
            // are passed on.
            17 -> {
                // Dependencies are resolved in this order, then passed in constructor order.
                val observeNotificationBadge: ObserveNotificationBadge = scope.get(ObserveNotificationBadge::class, null, null)
                val userPreferenceChangeUseCase: UserPreferenceChangeUseCase = scope.get(UserPreferenceChangeUseCase::class, null, null)
                val observeOpenAccessState: ObserveOpenAccessState = scope.get(ObserveOpenAccessState::class, null, null)
                // ObserveSubscriptionState is built by index 16 and itself resolves
                // UserPreferenceChangeUseCase, which is also fetched directly above.
                val observeSubscriptionState: ObserveSubscriptionState = scope.get(ObserveSubscriptionState::class, null, null)
                val observeLocalSettingsUseCase: ObserveLocalSettingsUseCase2 = scope.get(ObserveLocalSettingsUseCase2::class, null, null)
                val observeNotificationPreferences: ObserveNotificationPreferences = scope.get(ObserveNotificationPreferences::class, null, null)
                val observeLocalSettings: ObserveLocalSettings = scope.get(ObserveLocalSettings::class, null, null)
                val inviteSession: InviteSession = scope.get(InviteSession::class, null, null)
                val playerModeManager: PlayerModeManager = scope.get(PlayerModeManager::class, null, null)
                // observeSubscriptionState is fetched fourth but passed sixth, after
                // observeNotificationPreferences and observeLocalSettings.
                return RedeemInviteViewModel(observeNotificationBadge, userPreferenceChangeUseCase, observeOpenAccessState, observeNotificationPreferences, observeLocalSettings, observeSubscriptionState, observeLocalSettingsUseCase, inviteSession, playerModeManager)
            }
            // PlayerModeManager is also resolved by index 17, and AppStateManager,
            // InterruptionManager and TabBarManager are pulled straight from the scope.
            18 -> return CaldeLixCoordinator(scope.get(GetCaldeLixStateUseCase::class, null, null), scope.get(ReminderStateObserver::class, null, null), scope.get(IsUserEnrolledInIc3Variant::class, null, null), scope.get(PlayerModeManager::class, null, null), scope.get(InterruptionManager::class, null, null), scope.get(AppStateManager::class, null, null), scope.get(TabBarManager::class, null, null))
            // Unlike the other use cases here, this constructor takes SchedulerProvider first and
            // ThreadExecutor in the middle.
            19 -> {
                // Dependencies are resolved in this order, then passed in constructor order.
                val inviteRepository: InviteRepository = scope.get(InviteRepository::class, null, null)
                val userProgressRepository: UserProgressRepository = scope.get(UserProgressRepository::class, null, null)
                val fetchUserUseCase: FetchUserUseCase = scope.get(FetchUserUseCase::class, null, null)
                val prefetchFaqUseCase: PrefetchFaqUseCase = scope.get(PrefetchFaqUseCase::class, null, null)
                val threadExecutor: ThreadExecutor = scope.get(ThreadExecutor::class, null, null)
                val schedulerProvider: SchedulerProvider = scope.get(SchedulerProvider::class, null, null)
                // The order is scheduler, fetch user, prefetch FAQ, invite repository, executor,
                // then progress repository. Two of these share no type with their neighbours, so
                // keep the positions matched to the constructor when editing.
                return SubscriptionStatusUseCase(schedulerProvider, fetchUserUseCase, prefetchFaqUseCase, inviteRepository, threadExecutor, userProgressRepository)
            }
            // Builds the sign-out use case from SignOutRepository plus the usual executor and
            // scheduler pair.
            20 -> return SignOutUseCase(scope.get(SignOutRepository::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // A repository that is still built with ThreadExecutor and SchedulerProvider, the same
            // trailing pair the use cases take.
            21 -> return PracticeRepository(scope.get(CacheMapperHolder::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // Takes no executor or scheduler; it combines MarkAllContentAvailableUseCase and
            // UserPreferenceChangeUseCase with the billing manager and its logger.
            22 -> return SubscriptionDeps(scope.get(MarkAllContentAvailableUseCase::class, null, null), scope.get(UserPreferenceChangeUseCase::class, null, null), scope.get(BillingManager2::class, null, null), scope.get(BillingManagerLogger::class, null, null))
            // ClearCacheHolder is the only domain dependency and is pulled from the scope like the
            // rest.
            23 -> return ClearCacheUseCase(scope.get(ClearCacheHolder::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // The only branch whose argument does not come from scope.get; it comes from
            // ComposeHelpers.getContext, which is handed the same scope.
            24 -> return ContextHolder(ComposeHelpers.getContext(scope))
            // The same three dependency types as index 15, but a different observer class is
            // built.
            25 -> return ObserveOfflinePacksUseCase(scope.get(Marker::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // The first constructor argument is always passed as null here, so
            // TalvoVioEventLogger must accept null in that position.
            26 -> return TalvoVioEventLogger(null, scope.get(BelneVioBottomSheetDismissUseCase::class, null, null), scope.get(ClearBelneVioDismissUseCase::class, null, null), scope.get(BelneVioRepository::class, null, null), scope.get(BelneVioCache::class, null, null), scope.get(AnalyticsManager::class, null, null), scope.get(DeviceInfo::class, null, null))
            // ProcessPendingInvite combines InviteRepository with RemoteNotificationCaches, which
            // indices 9 and 10 also use.
            27 -> return ProcessPendingInvite(scope.get(InviteRepository::class, null, null), scope.get(RemoteNotificationCaches::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            // Depends on index 27's ProcessPendingInvite, so resolving this branch also builds or
            // fetches that object first. The branch after this one is the fallback for every
            // unmatched index.
            28 -> return DeepLinksTrialCompletable(scope.get(ProcessPendingInvite::class, null, null), scope.get(ObserveOpenAccessState::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
            else -> return ObserveDownloadedCoursesUseCase(scope.get(GetAllBookmarked::class, null, null), scope.get(Marker::class, null, null), scope.get(ThreadExecutor::class, null, null), scope.get(SchedulerProvider::class, null, null))
        }
    }
}
