/*
 * Builds the object for one dependency-injection definition, chosen by an integer id fixed when
 * the factory is created, so a single class can serve as the creation lambda for many Koin
 * definitions. When Koin calls invoke with a scope, the matching branch looks up each constructor
 * dependency in that scope by its Kotlin class, with no qualifier and no parameters, and passes
 * the results straight into the constructor. Every branch resolves a ThreadExecutor and a
 * SchedulerProvider and passes them as the last two arguments. Because the result is typed Any,
 * the definition that registers a given id decides the type callers see, so the id and the
 * registered type must agree.
 */
package app.di.factories

import app.backgroundaudio2.PracticeSettingsRepository
import app.cache.trial.OpenAccessTrialStartedRepository
import app.content2.PackContentRepository
import app.course.download.ObserveTimeDateChangesUseCase
import app.course.download.PlaylistService
import app.experiment.ForceUpdateQuotesUseCase
import app.experiment.UpdateExperimentsUseCase
import app.invite.CompleteOpenAccessInvite
import app.invite.ObserveOpenAccessState
import app.invite.SetLocalSettingFlag
import app.invite.SetOpenAccessDisplayed
import app.invite3.InviteRepository
import app.invite5.BirthdayCodeUseCase
import app.invite5.BirthdayShareUseCase
import app.invite5.InviteFlagUseCase
import app.invite5.InviteLinkUseCase
import app.invite5.InviteModelUseCase
import app.invite5.InviteTokenUseCase
import app.invite5.ObserveInviteUseCase
import app.lambdas3.UserProgressRepository
import app.localsettings.ObserveLocalSettings
import app.localsettings.SaveLocalSetting
import app.localsettings2.LocalSettingsRepository
import app.login2.LoginStateUseCase
import app.login2.LoginWithCodeUseCase
import app.login2.LoginWithIdTokenUseCase
import app.login2.LoginWithTokenUseCase
import app.login2.SignInUseCase
import app.notification2.ClearRemindersUseCase
import app.notifications2.ToggleNotificationsUseCase
import app.notifications2.ToggleRemoteNotificationsUseCase
import app.notifications2.CylaRixObserver
import app.onboarding.OnboardingHomeScreenDisplayedUseCase
import app.onboarding.OnboardingStatusUseCase
import app.onboarding.ResetAnalyticsUseCase
import app.onboarding3.ObserveOnboardingStepsUseCase
import app.onboarding3.ObserveUserOnboardingStateUseCase
import app.player2.GetMomentUseCase
import app.quote4.RefreshQuotesUseCase
import app.scheduling.SchedulerProvider
import app.sleep.ExpireSleepGalleVanTagUseCase
import app.time.InstantDateUtils
import valnonix.ValnoNixRepository
import login.CombinedLoginStatusUseCase
import login.LoginMapUseCase
import moment.usecase.ObserveMomentContentUseCase
import moment.usecase.ObserveMomentListUseCase
import moment.usecase.ObserveMomentsOnDateChangeUseCase
import moment.usecase.SaveMomentsSettingsUseCase
import moment.usecase.ToggleMomentsNotificationsUseCase
import moments.MomentsRepository
import notification.mapping.RemoteNotificationCaches
import reminders.options.ReminderRepository
import app.onboardingui.OnboardingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.threading.ThreadExecutor
import app.images.ImagePosition
import widget2.DismissCalloutUseCase
import app.presenter.NotificationPresenter
import app.appsettings.AppSettingsUseCase
import app.experience.LevelOfExperienceViewModelFactory
import kotlin.jvm.internal.Reflection

/**
 * The id is read only inside invoke and never changes, so each registered definition needs its own
 * instance created with the id of the object it should build. Sharing one instance across several
 * definitions would make all of them produce the same type.
 */
class DefinitionFactory2(val id: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Any id without its own branch, including every negative number or any value past 28, falls
   * through to the else branch and builds a CylaRixObserver instead of failing. A new
   * definition must get its own branch before the else, or it will silently receive the wrong
   * object.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (id) {
    // Arguments are evaluated left to right, so the repository is resolved before the executor and
    // the scheduler. If Koin has no definition for a type, get throws at that argument and the
    // later arguments are never resolved. Reflection.getOrCreateKotlinClass on a Java class yields
    // the same KClass as the class literal, so these lookup keys match definitions registered with
    // ::class.
    0 -> InviteLinkUseCase(scope.get<InviteRepository>(Reflection.getOrCreateKotlinClass(InviteRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Takes the same InviteRepository, executor and scheduler as id 0. Whether both use cases
    // share one repository instance depends on how that repository is registered, not on this
    // code.
    1 -> InviteTokenUseCase(scope.get<InviteRepository>(Reflection.getOrCreateKotlinClass(InviteRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Each call to invoke with id 2 constructs a new ObserveInviteUseCase. Whether Koin then
    // caches the result depends on whether the definition is registered as a single or a factory,
    // which this code does not decide.
    2 -> ObserveInviteUseCase(scope.get<InviteRepository>(Reflection.getOrCreateKotlinClass(InviteRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Depends on LocalSettingsRepository rather than the invite repository. Ids 6 and 7 take the
    // same three dependency types in the same order.
    3 -> SetLocalSettingFlag(scope.get<LocalSettingsRepository>(Reflection.getOrCreateKotlinClass(LocalSettingsRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // SetOpenAccessDisplayed is also requested by id 5 through scope.get. If this is the
    // definition registered for that class, the object built here is what CompleteOpenAccessInvite
    // receives.
    4 -> SetOpenAccessDisplayed(scope.get<OpenAccessTrialStartedRepository>(Reflection.getOrCreateKotlinClass(OpenAccessTrialStartedRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // ObserveOpenAccessState, SetOpenAccessDisplayed and InviteFlagUseCase are resolved in that
    // order. Each one builds its own dependencies inside its get call, and all of that finishes
    // before this constructor runs. This branch therefore fails if any of the three types, or
    // anything they need, has no definition.
    5 -> CompleteOpenAccessInvite(scope.get<ObserveOpenAccessState>(Reflection.getOrCreateKotlinClass(ObserveOpenAccessState::class.java), null, null), scope.get<SetOpenAccessDisplayed>(Reflection.getOrCreateKotlinClass(SetOpenAccessDisplayed::class.java), null, null), scope.get<InviteFlagUseCase>(Reflection.getOrCreateKotlinClass(InviteFlagUseCase::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // ObserveLocalSettings and SaveLocalSetting (id 7) take the same repository type. Whether they
    // work on one shared repository instance is decided by how LocalSettingsRepository is
    // registered.
    6 -> ObserveLocalSettings(scope.get<LocalSettingsRepository>(Reflection.getOrCreateKotlinClass(LocalSettingsRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // SaveLocalSetting is also looked up by id 16 when building SignInUseCase. Changing its
    // constructor here changes what the sign-in path receives if this is its registered
    // definition.
    7 -> SaveLocalSetting(scope.get<LocalSettingsRepository>(Reflection.getOrCreateKotlinClass(LocalSettingsRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Built from the same dependency types as ids 0, 1, 2, 11 and 12; only the constructed class
    // differs.
    8 -> InviteModelUseCase(scope.get<InviteRepository>(Reflection.getOrCreateKotlinClass(InviteRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Takes UserProgressRepository as its only repository. Ids 10, 19, 22 and 23 also resolve that
    // type.
    9 -> BirthdayCodeUseCase(scope.get<UserProgressRepository>(Reflection.getOrCreateKotlinClass(UserProgressRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Unlike id 9, this branch also resolves ValnoNixRepository and InstantDateUtils. It therefore
    // fails to build when either of them is missing from the scope, while id 9 would still
    // succeed.
    10 -> BirthdayShareUseCase(scope.get<UserProgressRepository>(Reflection.getOrCreateKotlinClass(UserProgressRepository::class.java), null, null), scope.get<ValnoNixRepository>(Reflection.getOrCreateKotlinClass(ValnoNixRepository::class.java), null, null), scope.get<InstantDateUtils>(Reflection.getOrCreateKotlinClass(InstantDateUtils::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    11 -> ObserveInviteUseCase(scope.get<InviteRepository>(Reflection.getOrCreateKotlinClass(InviteRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // The InviteFlagUseCase built here is what id 5 receives through the scope, if this is the
    // definition registered for that class.
    12 -> InviteFlagUseCase(scope.get<InviteRepository>(Reflection.getOrCreateKotlinClass(InviteRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Resolves SignInUseCase through the scope. If id 16 is its registered definition, that lookup
    // pulls in sixteen further dependencies before this use case is created. Ids 14 and 15 repeat
    // the same four-dependency shape.
    13 -> LoginWithCodeUseCase(scope.get<OnboardingViewModel>(Reflection.getOrCreateKotlinClass(OnboardingViewModel::class.java), null, null), scope.get<SignInUseCase>(Reflection.getOrCreateKotlinClass(SignInUseCase::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    14 -> LoginWithIdTokenUseCase(scope.get<OnboardingViewModel>(Reflection.getOrCreateKotlinClass(OnboardingViewModel::class.java), null, null), scope.get<SignInUseCase>(Reflection.getOrCreateKotlinClass(SignInUseCase::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    15 -> LoginWithTokenUseCase(scope.get<OnboardingViewModel>(Reflection.getOrCreateKotlinClass(OnboardingViewModel::class.java), null, null), scope.get<SignInUseCase>(Reflection.getOrCreateKotlinClass(SignInUseCase::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Built with named locals instead of inline calls, so the resolution order and the constructor
    // order can differ. A missing registration for any one of the sixteen dependencies makes this
    // branch fail. It also makes every use case that resolves SignInUseCase fail.
    16 -> {
      // dependencies are resolved in this order, which differs from the constructor's argument order
      val remoteNotificationCaches = scope.get<RemoteNotificationCaches>(Reflection.getOrCreateKotlinClass(RemoteNotificationCaches::class.java), null, null)
      // Each local holds the instance returned by its get call, and the locals are passed on
      // unchanged. Nothing between resolution and construction can reorder or replace them.
      val playlistService = scope.get<PlaylistService>(Reflection.getOrCreateKotlinClass(PlaylistService::class.java), null, null)
      val onboardingStatus = scope.get<OnboardingStatusUseCase>(Reflection.getOrCreateKotlinClass(OnboardingStatusUseCase::class.java), null, null)
      val onboardingHomeScreenDisplayed = scope.get<OnboardingHomeScreenDisplayedUseCase>(Reflection.getOrCreateKotlinClass(OnboardingHomeScreenDisplayedUseCase::class.java), null, null)
      val resetAnalytics = scope.get<ResetAnalyticsUseCase>(Reflection.getOrCreateKotlinClass(ResetAnalyticsUseCase::class.java), null, null)
      val updateExperiments = scope.get<UpdateExperimentsUseCase>(Reflection.getOrCreateKotlinClass(UpdateExperimentsUseCase::class.java), null, null)
      val dismissCallout = scope.get<DismissCalloutUseCase>(Reflection.getOrCreateKotlinClass(DismissCalloutUseCase::class.java), null, null)
      // ForceUpdateQuotesUseCase and RefreshQuotesUseCase are distinct types resolved separately.
      // Both must have definitions for this branch to build.
      val forceUpdateQuotes = scope.get<ForceUpdateQuotesUseCase>(Reflection.getOrCreateKotlinClass(ForceUpdateQuotesUseCase::class.java), null, null)
      val imagePosition = scope.get<ImagePosition>(Reflection.getOrCreateKotlinClass(ImagePosition::class.java), null, null)
      val appSettings = scope.get<AppSettingsUseCase>(Reflection.getOrCreateKotlinClass(AppSettingsUseCase::class.java), null, null)
      val refreshQuotes = scope.get<RefreshQuotesUseCase>(Reflection.getOrCreateKotlinClass(RefreshQuotesUseCase::class.java), null, null)
      // This resolves by the SaveLocalSetting class, so it receives whatever definition is
      // registered for that class, such as id 7 when that is the one registered.
      val saveLocalSetting = scope.get<SaveLocalSetting>(Reflection.getOrCreateKotlinClass(SaveLocalSetting::class.java), null, null)
      val expireSleepGalleVanTag = scope.get<ExpireSleepGalleVanTagUseCase>(Reflection.getOrCreateKotlinClass(ExpireSleepGalleVanTagUseCase::class.java), null, null)
      val loginState = scope.get<LoginStateUseCase>(Reflection.getOrCreateKotlinClass(LoginStateUseCase::class.java), null, null)
      // ThreadExecutor and SchedulerProvider are resolved last, as in every other branch. A
      // failure for either one surfaces only after all fourteen earlier dependencies have already
      // been built.
      val threadExecutor = scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null)
      val schedulerProvider = scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null)
      // SignInUseCase arguments are positional, so each local must match its constructor slot.
      // Note that expireSleepGalleVanTag comes before refreshQuotes here, though they are
      // resolved in the other order. Only the order of the scope.get calls above decides which
      // dependency is created first.
      SignInUseCase(remoteNotificationCaches, playlistService, onboardingStatus, onboardingHomeScreenDisplayed, resetAnalytics, updateExperiments, dismissCallout, forceUpdateQuotes, imagePosition, appSettings, expireSleepGalleVanTag, refreshQuotes, saveLocalSetting, loginState, threadExecutor, schedulerProvider)
    }
    // CombinedLoginStatusUseCase and LoginMapUseCase (id 18) take the OnboardingViewModel resolved
    // from the scope, like ids 13 to 15, rather than a repository.
    17 -> CombinedLoginStatusUseCase(scope.get<OnboardingViewModel>(Reflection.getOrCreateKotlinClass(OnboardingViewModel::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    18 -> LoginMapUseCase(scope.get<OnboardingViewModel>(Reflection.getOrCreateKotlinClass(OnboardingViewModel::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Needs both UserProgressRepository and LevelOfExperienceViewModelFactory. Id 20 uses only the
    // latter, so id 20 can resolve in a scope where UserProgressRepository is missing while this
    // branch cannot.
    19 -> ObserveUserOnboardingStateUseCase(scope.get<UserProgressRepository>(Reflection.getOrCreateKotlinClass(UserProgressRepository::class.java), null, null), scope.get<LevelOfExperienceViewModelFactory>(Reflection.getOrCreateKotlinClass(LevelOfExperienceViewModelFactory::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    20 -> ObserveOnboardingStepsUseCase(scope.get<LevelOfExperienceViewModelFactory>(Reflection.getOrCreateKotlinClass(LevelOfExperienceViewModelFactory::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Reads only from MomentsRepository. Ids 22 to 26 also depend on that repository, either
    // directly or, for id 25, through ObserveMomentContentUseCase, whose constructor takes it.
    21 -> ObserveMomentListUseCase(scope.get<MomentsRepository>(Reflection.getOrCreateKotlinClass(MomentsRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Ids 22 and 23 resolve the identical five dependency types in the identical order and differ
    // only in the class constructed. The ToggleNotificationsUseCase they request comes from its
    // own registered definition.
    22 -> SaveMomentsSettingsUseCase(scope.get<UserProgressRepository>(Reflection.getOrCreateKotlinClass(UserProgressRepository::class.java), null, null), scope.get<MomentsRepository>(Reflection.getOrCreateKotlinClass(MomentsRepository::class.java), null, null), scope.get<ToggleNotificationsUseCase>(Reflection.getOrCreateKotlinClass(ToggleNotificationsUseCase::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    23 -> ToggleMomentsNotificationsUseCase(scope.get<UserProgressRepository>(Reflection.getOrCreateKotlinClass(UserProgressRepository::class.java), null, null), scope.get<MomentsRepository>(Reflection.getOrCreateKotlinClass(MomentsRepository::class.java), null, null), scope.get<ToggleNotificationsUseCase>(Reflection.getOrCreateKotlinClass(ToggleNotificationsUseCase::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // ObserveMomentContentUseCase is also requested by id 25. The object built here feeds
    // GetMomentUseCase when this is the definition registered for that class.
    24 -> ObserveMomentContentUseCase(scope.get<MomentsRepository>(Reflection.getOrCreateKotlinClass(MomentsRepository::class.java), null, null), scope.get<PackContentRepository>(Reflection.getOrCreateKotlinClass(PackContentRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Depends on another use case instead of a repository. Resolving it runs that use case's
    // definition first, which in turn needs MomentsRepository and PackContentRepository.
    25 -> GetMomentUseCase(scope.get<ObserveMomentContentUseCase>(Reflection.getOrCreateKotlinClass(ObserveMomentContentUseCase::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // ObserveTimeDateChangesUseCase is resolved first and MomentsRepository second, matching the
    // constructor's parameter order. This definition fails if the scope has no definition for the
    // date-change use case.
    26 -> ObserveMomentsOnDateChangeUseCase(scope.get<ObserveTimeDateChangesUseCase>(Reflection.getOrCreateKotlinClass(ObserveTimeDateChangesUseCase::class.java), null, null), scope.get<MomentsRepository>(Reflection.getOrCreateKotlinClass(MomentsRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // Gets a NotificationPresenter rather than a repository. No other branch in this factory
    // resolves that type.
    27 -> ToggleRemoteNotificationsUseCase(scope.get<NotificationPresenter>(Reflection.getOrCreateKotlinClass(NotificationPresenter::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    // ReminderRepository is resolved only in this branch of the factory, so it must be registered
    // in the scope for id 28 to build.
    28 -> ClearRemindersUseCase(scope.get<ReminderRepository>(Reflection.getOrCreateKotlinClass(ReminderRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
    else -> CylaRixObserver(scope.get<PracticeSettingsRepository>(Reflection.getOrCreateKotlinClass(PracticeSettingsRepository::class.java), null, null), scope.get<ThreadExecutor>(Reflection.getOrCreateKotlinClass(ThreadExecutor::class.java), null, null), scope.get<SchedulerProvider>(Reflection.getOrCreateKotlinClass(SchedulerProvider::class.java), null, null))
  }
}
