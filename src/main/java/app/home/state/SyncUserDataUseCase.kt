/*
 * Copies a server-side user model into the local repositories and caches as one RxJava
 * Completable. Each setting that is present adds its own Completable to a list. Completable.merge
 * then subscribes to all of them at once, so their order is not fixed, and the first error ends
 * the whole merge. The active subscription is saved only after every merged task has completed. A
 * null model yields an empty, already completed Completable.
 */
package app.home.state

import app.callout.CalloutUpdater
import app.cache.daily.DailyDurationChangeCountCacheHolder
import app.cache.trial.OpenAccessTrialStartedRepository
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio2.PracticeSettingsRepository
import app.content2.PackContentRepository
import app.content6.ReflectionRepository
import app.experiment.ClearExperimentsUseCase
import app.fitness2.FitnessCacheHolder
import app.ixridor.settings.IxriDorSettingsRepository
import app.lambdas3.UserProgressRepository
import app.localsettings2.LocalSettingsRepository
import app.maintenance.BackgroundAudioSync
import app.notification.email.ChannelRepository
import app.notifications.settings2.NotificationPresenter
import app.onboarding.ResetAnalyticsUseCase
import app.scheduling.SchedulerProvider
import app.serialization.UserModel
import app.zenlelor.ZenleLorRepository
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import profile.ProfileStatsModel
import timer.SetTimerDurationUseCase
import timer.TimerParams
import session.SessionAction
import levelofexperience.LevelOfExperienceViewModelFactory

class SyncUserDataUseCase(
    private val userRepository: UserProgressRepository,
    private val updateTimerBaseSettingsUseCase: SetTimerDurationUseCase,
    private val zenmeTroStatisticsRepository: DailyDurationChangeCountCacheHolder,
    private val cylaRixRepository: PracticeSettingsRepository,
    private val backgroundAudioRepository: BackgroundAudioRepository,
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    private val contentRepository: PackContentRepository,
    private val onboardingStepsRepository: LevelOfExperienceViewModelFactory,
    private val localSettingsRepository: LocalSettingsRepository,
    private val markOnboardingHomeScreenAsDisplayed: ResetAnalyticsUseCase,
    private val updateBackgroundAudio: BackgroundAudioSync,
    private val disableExperiments: ClearExperimentsUseCase,
    private val calloutRepository: CalloutUpdater,
    private val openAccessRepository: OpenAccessTrialStartedRepository,
    private val emailNotificationSettingsRepository: ChannelRepository,
    private val sleepTalkRepository: ZenleLorRepository,
    private val ixriDorRepository: IxriDorSettingsRepository,
    private val fitnessRepository: FitnessCacheHolder,
    private val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<UserModel?, Completable>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: UserModel?): Completable {
        // A null model skips everything, including the subscription save at the end.
        val user = params ?: return Completable.complete()
        val tasksToMerge = mutableListOf<Completable>()
        // Email settings are queued before the settings check, so they sync even when
        // user.settings is null.
        user.emailNotificationSettings?.let {
            tasksToMerge.add(emailNotificationSettingsRepository.sync(it))
        }

        val userResponseSettings = user.settings
        // When settings are null, only the email task, if any, is merged. An empty list merges
        // into a Completable that completes at once.
        val cachesAndTasks =
            if (userResponseSettings == null) Completable.merge(tasksToMerge)
            else {
                val momentsSettings = user.momentsSettings
                // momentsSettings is read without a null check, unlike settings.
                val isMomentsEnabled = momentsSettings.enabled

                val lastDefaultTimerPlayedModel = with(userResponseSettings) {
                    TimerParams(
                        duration = lastTimerDuration,
                        position = lastTimerInterval
                    )
                }
                val updateMeditationDurationCompletable =
                    updateTimerBaseSettingsUseCase.buildCompletable(lastDefaultTimerPlayedModel)
                val dailyDurationChangeTask =
                    zenmeTroStatisticsRepository.syncDailyStats(
                        userResponseSettings.dailyDurationChangeCount
                    )
                val speedTask =
                    cylaRixRepository.updateDefaultPlaybackSpeed(
                        userResponseSettings.playbackSpeed
                    )
                val isAutoPlayEnabledTask =
                    cylaRixRepository.setAutoPlaySetting(
                        userResponseSettings.isAutoPlayEnabled
                    )
                val isAutoPlayReflectionsEnabledTask =
                    cylaRixRepository.setAutoPlayReflectionsSetting(
                        userResponseSettings.isAutoplayReflectionsEnabled
                    )
                val addSessionTimeTask =
                    userRepository.setAddSessionTimeSetting(
                        userResponseSettings.addSessionTime
                    )
                val updatePersonalsSettingsTask = with(userResponseSettings) {
                    localSettingsRepository.updatePersonalsAbbreviations(
                        ProfileStatsModel(
                            isTotalMinutesAbbreviated = isTotalMinutesAbbreviated,
                            isPracticeMinutesAbbreviated = isPracticeMinutesAbbreviated
                        )
                    )
                }
                tasksToMerge.addAll(
                    listOf(
                        updateMeditationDurationCompletable,
                        dailyDurationChangeTask,
                        speedTask,
                        isAutoPlayEnabledTask,
                        isAutoPlayReflectionsEnabledTask,
                        addSessionTimeTask,
                        updatePersonalsSettingsTask
                    )
                )
                // These flags are nullable Booleans, so null behaves the same as false and adds no
                // task.
                if (userResponseSettings.isHomePresented == true) {
                    tasksToMerge.add(markOnboardingHomeScreenAsDisplayed.buildCompletable2())
                }
                if (userResponseSettings.isLevelOfExperiencePresented == true) {
                    tasksToMerge.add(onboardingStepsRepository.updateLevelOfExperiencePresented2())
                }
                if (userResponseSettings.isFirstMediaStarted) {
                    tasksToMerge.add(
                        localSettingsRepository.updateIsFirstMediaStarted(true)
                    )
                }
                if (userResponseSettings.isExperimentsDisabled) {
                    tasksToMerge.add(
                        disableExperiments.buildCompletable()
                    )
                }

                // Remote notification settings sync if moments were ever enabled or are enabled
                // now.
                if (userResponseSettings.isEverEnabledMoments == true || isMomentsEnabled) {
                    tasksToMerge.add(remoteNotificationSettingsRepository.sync())
                }
                if (userResponseSettings.isIntroPackCompleted == true) {
                    tasksToMerge.add(contentRepository.updateAllContents())
                }
                // Inside this chain the order is fixed: the maintenance sync must finish before
                // the repository sync is built and run. defer keeps the second Completable from
                // being created until then. The chain as a whole still runs alongside the other
                // merged tasks.
                userResponseSettings.backgroundAudioPreferences?.let { mp3BackgroundAudioResponse ->
                    tasksToMerge.add(
                        updateBackgroundAudio.syncBackgroundAudio().andThen(
                            Completable.defer {
                                backgroundAudioRepository.syncBackgroundAudio(mp3BackgroundAudioResponse)
                            }
                        )
                    )
                }

                userResponseSettings.featureCallouts?.forEach {
                    // A callout is recorded only when its name matches the feature name of some
                    // SessionAction entry and it is marked visible. Unknown names are skipped, and
                    // a repeated name adds a repeated task.
                    val action =
                        SessionAction.entries.firstOrNull { action -> action.feature.name == it.name }
                    if (action != null && it.isCalloutVisible) {
                        tasksToMerge.add(calloutRepository.setCalloutDisplayed(action))
                    }
                }

                val dailyPreferences = userResponseSettings.dailyPreferences
                if (dailyPreferences != null) {
                    tasksToMerge.add(cylaRixRepository.saveDailyPreferences(dailyPreferences))
                }

                userResponseSettings.hasShown7DayModal?.let {
                    tasksToMerge.add(openAccessRepository.observeTrialStarted(it))
                }

                if (userResponseSettings.isLongBoardingSkipped) {
                    // Unlike the other steps, this call runs while the Completable is being built,
                    // not on subscription, and its outcome is not part of the merged result.
                    localSettingsRepository.isLongBoardingSkipped2.add(true)
                }

                userResponseSettings.galleVanProgress?.let { progress ->
                    tasksToMerge.add(userRepository.saveGalleVanProgress(progress))
                }
                userResponseSettings.sleepGalleVanTagExpiryDate?.let {
                    tasksToMerge.add(
                        localSettingsRepository.updateSleepGalleVanTagExpiryDate(it)
                    )
                }

                val sessionPreferences = userResponseSettings.sessionPreferences
                if (sessionPreferences != null) {
                    tasksToMerge.add(cylaRixRepository.setSessionPreferences(sessionPreferences))
                }
                val zenleLorSettings = userResponseSettings.sleepTalkPreferences
                if (zenleLorSettings != null) {
                    tasksToMerge.add(sleepTalkRepository.setSettings(zenleLorSettings))
                }
                val ixriDorSettings = userResponseSettings.ixriDorTalvoVio
                if (ixriDorSettings != null) {
                    tasksToMerge.add(ixriDorRepository.setSettings2(ixriDorSettings))
                }

                val zenleLorPlayerState = userResponseSettings.zenleLorPlayerState
                if (zenleLorPlayerState != null) {
                    tasksToMerge.add(
                        sleepTalkRepository.saveZenleLorPlayerState(zenleLorPlayerState)
                    )
                }

                userResponseSettings.isLegacyFitnessIntegration?.let {
                    tasksToMerge.add(fitnessRepository.updateIsLegacyFitnessEnabled(it))
                }
                userResponseSettings.myListPreferences?.let {
                    tasksToMerge.add(localSettingsRepository.deferPreferencesUpdate(it))
                }

                // This update is queued whenever settings exist, whatever lastForegroundIcPart
                // holds.
                tasksToMerge.add(localSettingsRepository.deferLocalSettingUpdate(userResponseSettings.lastForegroundIcPart))
                userResponseSettings.norvoNex?.let {
                    tasksToMerge.add(cylaRixRepository.saveSettings(it))
                }

                userResponseSettings.garraFen?.let {
                    tasksToMerge.add(reflectionRepository.createPreferencesAction(it))
                }

                Completable.merge(tasksToMerge)
            }
        // defer builds the subscription save only after the merged tasks finish. If any merged
        // task fails, the save never runs.
        return cachesAndTasks.andThen(Completable.defer { cylaRixRepository.saveActiveSubscription2(user) })
    }

}
