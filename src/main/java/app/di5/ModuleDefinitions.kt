/*
 * Creates dependency-injection instances on demand: the index given to the constructor selects one
 * branch of a when expression, and each call to invoke builds that branch's object. Most branches
 * pull their collaborators from the scope by class, so a requested type must already be resolvable
 * there when invoke runs. Some branches need types that other branches build, such as
 * SleepTimerState needing SleepTimerManager, which in turn needs DispatcherProvider. The
 * parameters argument is accepted to match the Function2 shape but is never read.
 */
package app.di5

import android.content.Context
import app.android.context.ComposeHelpers
import app.auth2.ObserveLoginStateUseCase
import app.cache.trace.TraceCache
import app.cache.trackdownload.RemoveDownloadedTracksScheduler
import app.coroutines.DispatcherProvider
import app.course.details.PlayerModeManager
import app.crashreporting.FilteringCrashTree
import app.crashreporting.LoggingConfig
import app.database.LocalDatabase
import app.deeplink.BooleanHolder
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkParser
import app.di.core.ParametersHolder
import app.di.core.Scope
import app.filter2.FilterManagerScope
import app.filter2.FilterOptionStore
import app.home.state.ObserveCachedSettingsUseCase
import app.invite5.InviteModelUseCase
import app.json.JsonConverter
import app.navigation5.BookmarkDao
import app.navigation5.DestinationRouter
import app.navigation5.MainNavigationHandler
import app.navigation5.PlayerNavigator
import app.navigation5.PlaylistNavigator
import app.navigation5.ProfileSyncUseCase
import app.navigation5.TabBarNavigator
import app.navigation5.TabBarViewNavigation
import app.notification.usecase.ClearNotificationCache
import app.notification.usecase.DeleteNotificationById
import app.notification.usecase.ProcessRemoteNotification
import app.notification2.ObserveLocalNotificationsUseCase
import app.notification2.SaveLocalNotificationsUseCase
import app.notifications.scheduler.AlarmNotificationScheduler
import app.notifications.scheduler.AnalyticsNotificationScheduler
import app.notifications.scheduler.NotificationConfig
import app.notifications.settings.MomentSettingsStateMapper
import app.preferences.PreferenceStore
import app.preferences.PreferenceStoreContext
import app.analytics.AnalyticsEventLogger
import app.upnext.mapping.ContentTypeMapper
import app.upnext.mapping.UpNextItemMapper
import app.player2.AccountStore
import app.remotenotification.mapping.RemoteNotificationMapper
import app.scheduling.SchedulerProvider
import app.scroll.widgets.TabBarManager
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import sleeptimer.ReminderRepository
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerState
import app.support.FetchUserUseCase
import app.ui.compose7.QualifierFactory
import app.ui.state.EmptyStateProvider
import androidx.work.WorkManager as AppContext
import app.work.setup.ConstraintsFactory
import backgroundaudio.BackgroundAudioViewMapper
import kotlin.jvm.functions.Function2
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.cache.guestpass.IsGuestPassWelcomeDisplayedCacheImpl
import org.quasania.android.cache.log.AnalyticsOnboardingHomeScreenCacheImpl
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler

/**
 * Builds one dependency binding per [index]; the index selects which definition is created.
 */
class ModuleDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call constructs and returns a fresh object, except index 10, which returns
     * DispatcherProvider itself; the result is typed Any, so callers must cast it to the type they
     * registered for this index.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Any index outside 0 to 28, including negative ones such as -1 or out-of-range ones such
        // as 29, falls through to the else branch and yields a TabBarNavigator rather than
        // failing.
        return when (index) {
            0 -> AlarmNotificationScheduler(ComposeHelpers.getApplication(scope))
            // Every scope.get call here passes null as its qualifier, so it resolves the unnamed
            // binding for that class; only the FilterManagerScope lookup in branch 24 passes a
            // name.
            1 -> LoggingConfig(
                scope.get(ObserveCachedSettingsUseCase::class, null, null),
                scope.get(FilteringCrashTree::class, null, null)
            )
            2 -> LocalNotificationScheduler(
                scope.get(Context::class, null, null),
                scope.get(SaveLocalNotificationsUseCase::class, null, null),
                scope.get(ObserveLocalNotificationsUseCase::class, null, null),
                scope.get(NotificationConfig::class, null, null)
            )
            // Depends on the LocalNotificationScheduler type that branch 2 constructs, so that
            // type must be resolvable in the scope before this branch is invoked.
            3 -> AnalyticsNotificationScheduler(
                scope.get(LocalNotificationScheduler::class, null, null),
                scope.get(AnalyticsManager::class, null, null)
            )
            // Branches 4 and 5 both look up the same AppContext class, so they receive whatever
            // single unnamed binding the scope holds for it.
            4 -> RemoveDownloadedTracksScheduler(scope.get(AppContext::class, null, null))
            5 -> ConstraintsFactory(scope.get(AppContext::class, null, null))
            6 -> LocalDatabase(
                scope.get(AnalyticsOnboardingHomeScreenCacheImpl::class, null, null),
                scope.get(IsGuestPassWelcomeDisplayedCacheImpl::class, null, null)
            )
            7 -> JsonConverter()
            // Takes a literal argument instead of anything from the scope, so this branch has no
            // scope dependencies and cannot fail on a missing binding.
            8 -> AccountStore(0)
            9 -> UpNextItemMapper(
                scope.get(ContentTypeMapper::class, null, null),
                scope.get(JsonConverter::class, null, null)
            )
            // Referenced without a constructor call, so every call for index 10 returns that same
            // instance instead of building a new one.
            10 -> DispatcherProvider
            11 -> AnalyticsEventLogger(scope.get(AnalyticsManager::class, null, null))
            // Branches 12 and 14 form a chain: SleepTimerState needs SleepTimerManager, which
            // needs DispatcherProvider, so resolving index 14 fails unless all three types are
            // available in the scope.
            12 -> SleepTimerManager(
                scope.get(ReminderRepository::class, null, null),
                scope.get(DispatcherProvider::class, null, null)
            )
            13 -> EmptyStateProvider()
            14 -> SleepTimerState(
                scope.get(SleepTimerManager::class, null, null),
                scope.get(PlayerModeManager::class, null, null)
            )
            15 -> MomentSettingsStateMapper()
            16 -> {
                val context = ComposeHelpers.getContext(scope)
                // Uses the application-wide context when it is available, so the store does not
                // hold the possibly shorter-lived context returned by the helper, and falls back
                // to that context when applicationContext is null.
                PreferenceStore(PreferenceStoreContext(context.applicationContext ?: context))
            }
            17 -> TabBarViewNavigation()
            18 -> ProfileSyncUseCase(
                scope.get(TabBarManager::class, null, null),
                scope.get(TabBarViewNavigation::class, null, null)
            )
            19 -> BackgroundAudioViewMapper()
            20 -> DestinationRouter(
                scope.get(TabBarManager::class, null, null),
                scope.get(TraceCache::class, null, null)
            )
            21 -> FilterOptionStore()
            22 -> BooleanHolder()
            23 -> DeepLinkHandler(
                scope.get(FetchUserUseCase::class, null, null),
                scope.get(ObserveLoginStateUseCase::class, null, null),
                scope.get(ProcessRemoteNotification::class, null, null),
                scope.get(InviteModelUseCase::class, null, null),
                scope.get(DeleteNotificationById::class, null, null),
                scope.get(ClearNotificationCache::class, null, null),
                scope.get(DeepLinkParser::class, null, null),
                scope.get(RemoteNotificationMapper::class, null, null),
                scope.get(AnalyticsManager::class, null, null),
                scope.get(ExperimentProvider::class, null, null),
                scope.get(BooleanHolder::class, null, null)
            )
            24 -> MainNavigationHandler(
                scope.get(TabBarViewNavigation::class, null, null),
                scope.get(
                    FilterManagerScope::class,
                    QualifierFactory.named("MyLibraryRootFilteringOption"),
                    null
                ),
                scope.get(TabBarManager::class, null, null)
            )
            25 -> SchedulerProvider()
            // Needs the DeepLinkHandler type from branch 23, so resolving this branch also
            // resolves all eleven of DeepLinkHandler's own dependencies.
            26 -> BookmarkDao(
                scope.get(TabBarManager::class, null, null),
                scope.get(DeepLinkHandler::class, null, null),
                scope.get(TabBarViewNavigation::class, null, null)
            )
            27 -> PlayerNavigator(
                scope.get(PlayerModeManager::class, null, null),
                scope.get(TraceCache::class, null, null)
            )
            28 -> PlaylistNavigator()
            else -> TabBarNavigator(scope.get(TabBarManager::class, null, null))
        }
    }
}
