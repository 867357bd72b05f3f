/*
 * Builds notification, email-settings, reminder, onboarding, analytics, content-refresh and
 * pinned-item objects for a Koin container, one object per call. An instance is created with a
 * fixed integer kind and then used as the definition lambda. Koin calls invoke with the resolving
 * scope, the when picks one constructor, and each constructor argument is pulled from that same
 * scope by its class alone. Every branch passes ThreadExecutor and SchedulerProvider as its last
 * two arguments, so all built objects share whatever executor and scheduler the scope supplies. No
 * state is kept between calls, and the result is typed Any, so the concrete type depends only on
 * which kind was registered.
 */
package app.di.factories

import app.account.ChannelRepository
import app.course.usecase.ObserveContentUseCase
import app.content2.PackContentRepository
import app.database.LocalDatabase
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.emailsettings.UpdateEmailNotificationSettingsUseCase
import app.experience.LevelOfExperienceViewModelFactory
import app.functions4.CourseRepository
import app.lambdas3.UserProgressRepository
import app.markers4.AudioDownloadRepository
import app.meditation.usecase.RefreshContentUseCase
import moment.usecase.ObserveMomentListUseCase
import notification.mapping.RemoteNotificationCaches
import app.notification.presenter.NotificationPresenter
import app.notification.usecase.ClearNotificationCache
import app.notification.usecase.ClearRemoteNotifications
import app.notification.usecase.DeleteNotificationById
import app.notification.usecase.ObserveNotificationCount
import app.notification.usecase.ObserveNotificationSettings
import app.notification.usecase.ProcessRemoteNotification
import app.notification.usecase.SaveNotificationParams
import app.notification.usecase.SyncNotificationsForUser
import app.notification2.ObserveLocalNotificationsUseCase
import app.notification2.SaveLocalNotificationsUseCase
import app.notifications2.ClearRemindersUseCase
import app.notifications2.CombinedSettingsObserver
import app.notifications2.RemoteNotificationObserver
import app.notifications2.RemoteNotificationSettingsObserver
import app.notifications2.RemoteNotificationUseCase
import app.notifications2.SetRemoteEnabledUseCase
import app.notifications2.ToggleNotificationsUseCase
import app.notifications2.UpdateReminderUseCase
import app.onboarding.AllCoursesLoadedUseCase
import app.onboarding.OnboardingHomeScreenDisplayedUseCase
import app.onboarding.OnboardingStatusUseCase
import app.onboarding.ResetAnalyticsUseCase
import app.onboarding.SetAnalyticsEnabledUseCase
import app.pinned.GetPinnedItems
import app.pinned.PinnedItemsLoadUseCase
import app.program.ProgramRepository
import app.quote4.GetQuotesUseCase
import app.reactions.ReactionController
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.threading.ThreadExecutor
import notificationschedule.ScheduledNotificationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pinneditems.UserPinnedItemsRepository
import reminders.options.ReminderRepository

// Factory definition body; `kind` selects which use case is built from the scope's dependencies.
class DefinitionFactory3(val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The params holder is never read, so parameters supplied at injection time have no effect on
     * what is built. Kinds 0 to 28 each have their own branch. Any other value, such as 29 or -1,
     * falls to the else branch and yields GetPinnedItems instead of failing, so an out-of-range
     * kind is not detected here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Each get passes a null qualifier and null parameters, so Koin resolves the unqualified
        // definition of that class and throws if it cannot find one, leaving invoke with nothing
        // built. Arguments are resolved left to right, so RemoteNotificationCaches is looked up
        // before ThreadExecutor and SchedulerProvider.
        0 -> DeleteNotificationById(scope.get<RemoteNotificationCaches>(RemoteNotificationCaches::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        1 -> ClearNotificationCache(scope.get<RemoteNotificationCaches>(RemoteNotificationCaches::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // Kinds 0, 1, 2, 3, 7, 12 and 14 take the same three dependencies and differ only in the
        // class constructed. Whether they share one cache instance depends on how
        // RemoteNotificationCaches is registered, not on this code.
        2 -> SaveNotificationParams(scope.get<RemoteNotificationCaches>(RemoteNotificationCaches::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        3 -> ObserveNotificationCount(scope.get<RemoteNotificationCaches>(RemoteNotificationCaches::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // Kinds 4 and 5 are the only branches that take ChannelRepository; the neighbouring
        // notification branches use the caches or the presenter instead.
        4 -> ObserveEmailNotificationSettingsUseCase(scope.get<ChannelRepository>(ChannelRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        5 -> UpdateEmailNotificationSettingsUseCase(scope.get<ChannelRepository>(ChannelRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // Kind 6 and kind 8 construct UpdateReminderUseCase from identical dependencies, so a
        // change to its constructor has to be made in both branches.
        6 -> UpdateReminderUseCase(scope.get<NotificationPresenter>(NotificationPresenter::class, null, null), scope.get<ReminderRepository>(ReminderRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        7 -> ObserveNotificationSettings(scope.get<RemoteNotificationCaches>(RemoteNotificationCaches::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        8 -> UpdateReminderUseCase(scope.get<NotificationPresenter>(NotificationPresenter::class, null, null), scope.get<ReminderRepository>(ReminderRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // CombinedSettingsObserver resolves two other use cases, ObserveMomentListUseCase and
        // GetQuotesUseCase, alongside the presenter. Both must be resolvable in this scope, or the
        // get throws before the observer is built.
        9 -> CombinedSettingsObserver(scope.get<NotificationPresenter>(NotificationPresenter::class, null, null), scope.get<ObserveMomentListUseCase>(ObserveMomentListUseCase::class, null, null), scope.get<GetQuotesUseCase>(GetQuotesUseCase::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        10 -> ClearRemindersUseCase(scope.get<ReminderRepository>(ReminderRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // SyncNotificationsForUser also receives StartupTasks, which is resolved before the
        // caches.
        11 -> SyncNotificationsForUser(scope.get<StartupTasks>(StartupTasks::class, null, null), scope.get<RemoteNotificationCaches>(RemoteNotificationCaches::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        12 -> ClearRemoteNotifications(scope.get<RemoteNotificationCaches>(RemoteNotificationCaches::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        13 -> ToggleNotificationsUseCase(scope.get<NotificationPresenter>(NotificationPresenter::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        14 -> ProcessRemoteNotification(scope.get<RemoteNotificationCaches>(RemoteNotificationCaches::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // Kinds 15 and 16 both depend on ScheduledNotificationsRepository rather than the remote
        // caches, so they work on a separate store from kinds 0 to 3.
        15 -> SaveLocalNotificationsUseCase(scope.get<ScheduledNotificationsRepository>(ScheduledNotificationsRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        16 -> ObserveLocalNotificationsUseCase(scope.get<ScheduledNotificationsRepository>(ScheduledNotificationsRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        17 -> RemoteNotificationSettingsObserver(scope.get<NotificationPresenter>(NotificationPresenter::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        18 -> SetRemoteEnabledUseCase(scope.get<NotificationPresenter>(NotificationPresenter::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        19 -> RemoteNotificationUseCase(scope.get<RemoteNotificationCaches>(RemoteNotificationCaches::class, null, null), scope.get<NotificationPresenter>(NotificationPresenter::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        20 -> RemoteNotificationObserver(scope.get<NotificationPresenter>(NotificationPresenter::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // Both RefreshContentUseCase and kind 28 resolve PackContentRepository from the scope.
        21 -> RefreshContentUseCase(scope.get<PackContentRepository>(PackContentRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // Kind 22 resolves OnboardingHomeScreenDisplayedUseCase, the type that kind 24 constructs.
        // If both kinds are registered for these types, building an AllCoursesLoadedUseCase first
        // runs the kind 24 definition.
        22 -> AllCoursesLoadedUseCase(scope.get<ObserveContentUseCase>(ObserveContentUseCase::class, null, null), scope.get<OnboardingHomeScreenDisplayedUseCase>(OnboardingHomeScreenDisplayedUseCase::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // OnboardingStatusUseCase depends on the types built by kinds 22 and 24, so resolving it
        // can run 23, then 22, then 24. OnboardingHomeScreenDisplayedUseCase is requested here and
        // again inside the kind 22 build. Whether both requests get the same instance depends on
        // whether it was registered as a single or a factory.
        23 -> OnboardingStatusUseCase(scope.get<OnboardingHomeScreenDisplayedUseCase>(OnboardingHomeScreenDisplayedUseCase::class, null, null), scope.get<AllCoursesLoadedUseCase>(AllCoursesLoadedUseCase::class, null, null), scope.get<CourseRepository>(CourseRepository::class, null, null), scope.get<UserProgressRepository>(UserProgressRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // Kind 24 needs UserProgressRepository and LocalDatabase but no other use case, so it is
        // the end of the onboarding dependency chain.
        24 -> OnboardingHomeScreenDisplayedUseCase(scope.get<UserProgressRepository>(UserProgressRepository::class, null, null), scope.get<LocalDatabase>(LocalDatabase::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // ReactionController receives LevelOfExperienceViewModelFactory as its only dependency
        // besides the threading pair.
        25 -> ReactionController(scope.get<LevelOfExperienceViewModelFactory>(LevelOfExperienceViewModelFactory::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // Kinds 26 and 27 both take LocalDatabase and nothing else besides the threading pair.
        26 -> ResetAnalyticsUseCase(scope.get<LocalDatabase>(LocalDatabase::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        27 -> SetAnalyticsEnabledUseCase(scope.get<LocalDatabase>(LocalDatabase::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        // PinnedItemsLoadUseCase has the longest argument list, seven gets, and a failure in any
        // one of its five non-threading lookups aborts the build. The else branch below yields
        // GetPinnedItems, which uses only UserPinnedItemsRepository besides the threading pair.
        28 -> PinnedItemsLoadUseCase(scope.get<UserPinnedItemsRepository>(UserPinnedItemsRepository::class, null, null), scope.get<PackContentRepository>(PackContentRepository::class, null, null), scope.get<AudioDownloadRepository>(AudioDownloadRepository::class, null, null), scope.get<ProgramRepository>(ProgramRepository::class, null, null), scope.get<ObserveContentUseCase>(ObserveContentUseCase::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
        else -> GetPinnedItems(scope.get<UserPinnedItemsRepository>(UserPinnedItemsRepository::class, null, null), scope.get<ThreadExecutor>(ThreadExecutor::class, null, null), scope.get<SchedulerProvider>(SchedulerProvider::class, null, null))
    }
}
