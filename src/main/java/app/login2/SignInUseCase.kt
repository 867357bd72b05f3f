/*
 * Runs post-login setup for a user and then reports onboarding and smart-download status. It
 * builds eight completables from the user model and device: settings, experiments, device
 * registration, new-user or returning-user onboarding work, quotes and widgets. It hands them to
 * Completable.l, passes the outcome through q and onErrorComplete, and only then reads three
 * status flags. The flags and the user are packed into a SignInResult. When the home-screen flag
 * is false, the home screen is marked as displayed before the result is emitted.
 */
package app.login2

import callout.DismissCalloutForNewUsersUseCase
import app.util.optional.Optional
import app.util.optional.UseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import app.threading.ThreadExecutor
import experiments.SynchronizeExperimentsWithRemoteUseCase
import experiments.UpdateExperimentsUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import notification.RemoteNotificationRepository
import onboarding.IsOnboardingHomeScreenDisplayedUseCase
import onboarding.MarkOnboardingHomeScreenAsDisplayedUseCase
import onboarding.ShouldShowOnboardingFlowUseCase
import onboardingprogress.SetOnboardingFinishedUseCase
import quotes.ForceUpdateQuotesUseCase
import app.scheduling.SchedulerProvider
import settings.UpdateSettingsWithLocalSettingsUseCase
import sleep.SetSleepTodaysSettingsTagExpiryDateUseCase
import smartdownload.InitializeSmartDownloadSettingsUseCase
import widgets.UpdateWidgetsUseCase

@Suppress(
  "TooManyFunctions",
  "LongParameterList",
  "LargeClass"
)
class SignInUseCase(
  private val remoteNotificationRepository: RemoteNotificationRepository,
  private val initializeSmartDownloadSettingsUseCase: InitializeSmartDownloadSettingsUseCase,
  private val shouldShowOnboardingFlowUseCase: ShouldShowOnboardingFlowUseCase,
  private val isOnboardingHomeScreenDisplayedUseCase: IsOnboardingHomeScreenDisplayedUseCase,
  private val markOnboardingHomeScreenAsDisplayedUseCase: MarkOnboardingHomeScreenAsDisplayedUseCase,
  private val updateExperimentsUseCase: UpdateExperimentsUseCase,
  private val updateWidgetsUseCase: UpdateWidgetsUseCase,
  private val synchronizeExperimentsWithRemoteUseCase: SynchronizeExperimentsWithRemoteUseCase,
  private val updateSettingsWithLocalSettingsUseCase: UpdateSettingsWithLocalSettingsUseCase,
  private val dismissCalloutForNewUsersUseCase: DismissCalloutForNewUsersUseCase,
  private val setSleepGalleVanTagExpiryDateUseCase: SetSleepTodaysSettingsTagExpiryDateUseCase,
  private val forceUpdateQuotesUseCase: ForceUpdateQuotesUseCase,
  private val setOnboardingFinishedUseCase: SetOnboardingFinishedUseCase,
  private val loginFlowTimeoutSeconds: LoginFlowTimeoutSecondsProvider,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<UserDeviceParams, SignInResult>(threadExecutor, postExecutionThread, 5) {

  /**
   * One computation scheduler per instance, passed with 20L to q in buildSignInFlow.
   */
  private val timeoutScheduler: Scheduler = Schedulers.computation()

  /**
   * UseCase callers and direct callers of buildSignInFlow get the same flow.
   */
  override fun createSingle(parameters: UserDeviceParams) = buildSignInFlow(parameters)

  fun buildSignInFlow(parameters: UserDeviceParams): Single<SignInResult> {
    // Completable.defer delays creating the sleep-tag completable until subscription. The other
    // use-case calls below run as soon as buildSignInFlow is called, and only the completables
    // they return wait for subscription.
    val updateSettings = updateSettingsWithLocalSettingsUseCase.updateSettings(parameters.userModel)
      .d(Completable.defer { setSleepGalleVanTagExpiryDateUseCase.createCompletable(null) })
    val userModel = parameters.userModel
    val synchronizeExperiments = synchronizeExperimentsWithRemoteUseCase.synchronize(userModel.experiments)
    val registerDevice = remoteNotificationRepository.registerDevice(parameters.device)
    val updateExperiments = updateExperimentsUseCase.createCompletable(null)
    val isNewUser = userModel.isNewUser
    // New users get their callouts dismissed; returning users have onboarding marked as finished.
    val dismissCallouts = if (isNewUser) {
      dismissCalloutForNewUsersUseCase.createCompletable(null)
    } else {
      Completable.complete()
    }
    // Example: isNewUser = false gives dismissCallouts = Completable.complete() and
    // finishOnboarding from setOnboardingFinishedUseCase; isNewUser = true swaps these roles.
    val finishOnboarding = if (!isNewUser) {
      setOnboardingFinishedUseCase.createCompletable(null)
    } else {
      Completable.complete()
    }
    val forceUpdateQuotes = forceUpdateQuotesUseCase.forceUpdate(null)
    val updateWidgets = updateWidgetsUseCase.createCompletable(null)
    return Completable.l(
      updateSettings,
      synchronizeExperiments,
      registerDevice,
      updateExperiments,
      dismissCallouts,
      finishOnboarding,
      forceUpdateQuotes,
      updateWidgets
    )
      // The post-login tasks get 20 seconds; a failure or timeout does not stop the sign-in.
      .q(20L, timeoutScheduler)
      .onErrorComplete()
      .andThen(Single.defer {
        // Single.defer postpones these three queries until the earlier stage completes, so they
        // run after it. Any failure here fails the whole sign-in, since onErrorComplete covers
        // only the stage before.
        Single.zip(
          initializeSmartDownloadSettingsUseCase.createSingle(null),
          isOnboardingHomeScreenDisplayedUseCase.createSingle(null),
          shouldShowOnboardingFlowUseCase.createSingle(null),
          ::Triple
        ).map { (isSmartDownloadInitialized, isOnboardingHomeScreenDisplayed, isShowingOnboarding) ->
          SignInResult(
            Optional.of(parameters.userModel),
            isSmartDownloadInitialized,
            isOnboardingHomeScreenDisplayed,
            isShowingOnboarding
          )
        }
      })
      .flatMap { result ->
        if (result.isOnboardingHomeScreenDisplayed) {
          // The flag is already true, so the result is emitted as is.
          Single.just(result)
        } else {
          // Marks the home screen and then re-emits the same result, which still reports false,
          // the value read before marking. A failed mark fails the sign-in.
          markOnboardingHomeScreenAsDisplayedUseCase.createCompletable(null).toSingleDefault(result)
        }
      }
  }
}
