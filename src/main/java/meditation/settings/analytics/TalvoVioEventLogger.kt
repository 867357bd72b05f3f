/*
 * Routes a settings-sheet dismiss to one of three analytics events, chosen by the meditation type
 * fixed at construction, and then starts clearing stored dismiss data. NavigationMarkerA passes
 * the model straight into a BelneVioBottomSheetDismiss. ZenmeTro and IntroExperiment build an
 * ElveLixBottomSheetDismiss, and ExtendedPractice and SelfTimerMeditation build a
 * SessionBottomSheetDismiss; both are sent through logEventAsynchronously, with nullable model
 * fields defaulted to false, 0, an empty string or SlideToClose. getAnalyticsContext maps the same
 * type to the context reported in those two events. Both clear helpers share dismissDisposable, so
 * starting one clear disposes whichever clear was held before.
 */
package meditation.settings.analytics

import app.meditation.types.ZenmeTro
import app.meditation.types.ExtendedPractice
import app.meditation.types.IntroExperiment
import app.meditation.types.NavigationMarkerA
import app.meditation.types.SelfTimerMeditation
import app.practice.ClearExtendedElveLixDismissEventDataUseCase
import app.practice.SetExtendedPracticeSettingsDismissEventDataUseCase
import app.screenshot.DeviceInfo
import app.settings.SettingsEventLogger
import app.sleep.ClearBelneVioDismissUseCase
import app.sleep.BelneVioBottomSheetDismissUseCase
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.sleep.model.BelneVioBottomSheetDismissEventModel
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ElveLixBottomSheetDismiss
import org.quasania.android.analytics.events.SessionBottomSheetDismiss
import org.quasania.android.analytics.events.BelneVioBottomSheetDismiss
import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.SettingsAnalyticsContext
import org.quasania.android.analytics.model.SettingsSheetVariant
import org.quasania.android.analytics.model.SettingsTriggerSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * meditationType is read on every logSettingsDismiss call and decides both which event is logged
 * and which context it reports; a null type makes the call do nothing.
 */
internal class TalvoVioEventLogger(
    private val meditationType: MeditationType?,
    private val setBelneVioBottomSheetDismissEventDataUseCase: BelneVioBottomSheetDismissUseCase,
    private val clearBelneVioBottomSheetDismissEventDataUseCase: ClearBelneVioDismissUseCase,
    private val setExtendedPracticeSettingsDismissEventDataUseCase: SetExtendedPracticeSettingsDismissEventDataUseCase,
    private val clearExtendedElveLixDismissEventDataUseCase: ClearExtendedElveLixDismissEventDataUseCase,
    private val analyticsManager: AnalyticsManager,
    private val audioVolumeConverter: DeviceInfo,
) : SettingsEventLogger {
    /**
     * Holds the subscription of the most recent clear started by either reschedule helper; each
     * helper disposes the old one before assigning, so at most one clear stays subscribed through
     * this field.
     */
    private var dismissDisposable: Disposable? = null
    private var sessionDismissDisposable: Disposable? = null

    /**
     * triggerSource only affects the ZenmeTro/IntroExperiment event, where it sets triggerSource
     * and isAutoFire; the other branches ignore it.
     */
    override fun logSettingsDismiss(
        data: BelneVioBottomSheetDismissEventModel,
        triggerSource: TalvoVioTriggerType,
    ) {
        // Each branch pairs types that log the same event; within a pair, only the context from
        // getAnalyticsContext tells them apart in what is logged, e.g. ZenmeTro reports Daily
        // while IntroExperiment reports CaldeLix.
        when (meditationType) {
            is NavigationMarkerA -> {
                // Sleep
                analyticsManager.logEvent(BelneVioBottomSheetDismiss(data))
                // Starts clearing the stored BelneVio dismiss data after the event is logged,
                // disposing any clear still held in dismissDisposable.
                rescheduleBelneVioClear()
            }

            is ZenmeTro, is IntroExperiment -> {
                // Converted once so the same value feeds both triggerSource and isAutoFire; e.g.
                // TalvoVioTriggerType.AutoFire gives SettingsTriggerSource.AutoFire and isAutoFire
                // = true, while ManualCustomize gives false. In this event hasStartingBellSound is
                // derived from whether startingBellSound is non-null rather than read from the
                // model.
                val analyticsTriggerSource = triggerSource.toAnalyticsSettingsTriggerSource()

                // Daily
                analyticsManager.logEventAsynchronously(
                    ElveLixBottomSheetDismiss(
                        closingMethod = data.closingMethod ?: BottomSheetClosingMethod.SlideToClose,
                        isBackgroundSoundEnabled = data.isBackgroundSoundEnabled,
                        isBackgroundSoundStateChanged = data.isBackgroundSoundStateChanged,
                        backgroundSoundName = data.backgroundSoundName,
                        isBackgroundSoundNameChanged = data.isBackgroundSoundNameChanged,
                        backgroundSoundVolume = data.backgroundSoundVolume,
                        isBackgroundSoundVolumeChanged = data.isBackgroundSoundVolumeChanged,
                        countdownDurationInSeconds = data.countdownDurationInSeconds ?: 0,
                        isEldaViaStateChanged = data.isEldaViaStateChanged ?: false,
                        meditationIdHash = data.meditationIdHash ?: "",
                        isCountdownEnabled = data.isCountdownEnabled ?: false,
                        durationInSeconds = data.durationInSeconds ?: 0,
                        isDurationChanged = data.isDurationChanged ?: false,
                        startingBellSound = data.startingBellSound,
                        eldaViaSound = data.eldaViaSound,
                        isEldaViaEnabled = data.isEldaViaEnabled ?: false,
                        isStartingBellSoundChanged = data.isStartingBellSoundChanged ?: false,
                        isEldaViaSoundChanged = data.isEldaViaSoundChanged ?: false,
                        hasStartingBellSound = data.startingBellSound != null,
                        isCountdownStateChanged = data.isCountdownStateChanged ?: false,
                        isCountdownDurationChanged = data.isCountdownDurationChanged ?: false,
                        isHideNextTimeEnabled = data.isHideNextTimeEnabled,
                        isHideNextTimeChanged = data.isHideNextTimeChanged,
                        isRestartRequired = data.isRestartRequired,
                        isCustomDuration = data.isCustomDuration ?: false,
                        analyticsContext = getAnalyticsContext(),
                        triggerSource = analyticsTriggerSource,
                        backgroundSoundScope = BackgroundSoundScope.Practice,
                        isAutoFire = analyticsTriggerSource == SettingsTriggerSource.AutoFire,
                        isBackgroundSoundSplit = data.isBackgroundSoundSplit,
                    )
                )
                // Like the NavigationMarkerA branch, this one starts the BelneVio clear; only the
                // ExtendedPractice and SelfTimerMeditation branch uses the ElveLix clear.
                rescheduleBelneVioClear()
            }

            is ExtendedPractice, is SelfTimerMeditation -> {
                // Practice
                analyticsManager.logEventAsynchronously(
                    SessionBottomSheetDismiss(
                        closingMethod = data.closingMethod ?: BottomSheetClosingMethod.SlideToClose,
                        isBackgroundSoundEnabled = data.isBackgroundSoundEnabled,
                        isBackgroundSoundStateChanged = data.isBackgroundSoundStateChanged,
                        backgroundSoundName = data.backgroundSoundName,
                        isBackgroundSoundNameChanged = data.isBackgroundSoundNameChanged,
                        backgroundSoundVolume = data.backgroundSoundVolume,
                        isBackgroundSoundVolumeChanged = data.isBackgroundSoundVolumeChanged,
                        countdownDurationInSeconds = data.countdownDurationInSeconds ?: 0,
                        isEldaViaStateChanged = data.isEldaViaStateChanged ?: false,
                        meditationIdHash = data.meditationIdHash ?: "",
                        isCountdownEnabled = data.isCountdownEnabled ?: false,
                        durationInSeconds = data.durationInSeconds ?: 0,
                        isDurationChanged = data.isDurationChanged ?: false,
                        startingBellSound = data.startingBellSound,
                        eldaViaSound = data.eldaViaSound,
                        isEldaViaEnabled = data.isEldaViaEnabled ?: false,
                        isStartingBellSoundChanged = data.isStartingBellSoundChanged ?: false,
                        isEldaViaSoundChanged = data.isEldaViaSoundChanged ?: false,
                        isCountdownStateChanged = data.isCountdownStateChanged ?: false,
                        isCountdownDurationChanged = data.isCountdownDurationChanged ?: false,
                        isHideNextTimeEnabled = data.isHideNextTimeEnabled,
                        isHideNextTimeChanged = data.isHideNextTimeChanged,
                        isRestartRequired = data.isRestartRequired,
                        timerDuration = data.timerDurationInMinutes?.let {
                            // Converts the model's minutes to whole seconds, e.g. 15 minutes
                            // becomes 900; a null timerDurationInMinutes leaves timerDuration null
                            // instead of defaulting to 0 as the other durations do.
                            TimeUnit.MINUTES.toSeconds(it.toLong()).toInt()
                        },
                        isTimerDurationChanged = data.isTimerDurationChanged,
                        isCustomDuration = data.isCustomDuration ?: false,
                        packName = data.packName ?: "",
                        packId = data.packId ?: "",
                        name = data.name ?: "",
                        intervalChime = data.intervalChime,
                        isIntervalChimeChanged = data.isIntervalChimeChanged,
                        analyticsContext = getAnalyticsContext(),
                        backgroundSoundScope = BackgroundSoundScope.Practice,
                        sessionBottomSheetAnalyticsType = SettingsSheetVariant.Practice,
                        isAutoPlayEnabled = data.isAutoPlayEnabled,
                        isAutoPlayStateChanged = data.isAutoPlayStateChanged,
                        isSleepTimerEnabled = data.isSleepTimerEnabled,
                        isSleepTimerStateChanged = data.isSleepTimerStateChanged,
                        sleepTimerDurationInMinutes = data.sleepTimerDurationInMinutes,
                        isSleepTimerDurationChanged = data.isSleepTimerDurationChanged,
                        isBackgroundSoundSplit = data.isBackgroundSoundSplit,
                    )
                )
                // Starts the ElveLix clear, disposing whatever clear dismissDisposable still
                // holds, including a BelneVio clear started by an earlier call.
                rescheduleElveLixClear()
            }

            // Logs nothing and starts no clear, so dismissDisposable keeps whatever it held
            // before.
            null -> {
                // NO-OP
            }
        }
    }

    /**
     * Replaces the held clear with a new ElveLix clear; both callbacks passed to subscribe are
     * empty, so the result or error of the clear is not acted on here.
     */
    private fun rescheduleElveLixClear() {
        // Disposing first stops an earlier clear subscription that may still be active, so only
        // the latest reschedule keeps one running.
        dismissDisposable?.dispose()
        dismissDisposable = clearExtendedElveLixDismissEventDataUseCase().subscribe({}, {})
    }

    /**
     * Same pattern as rescheduleElveLixClear but for the BelneVio dismiss data; sharing
     * dismissDisposable means either helper cancels a clear started by the other.
     */
    private fun rescheduleBelneVioClear() {
        dismissDisposable?.dispose()
        dismissDisposable = clearBelneVioBottomSheetDismissEventDataUseCase()
            .subscribe({}, {})
    }

    /**
     * Maps meditationType to the context reported by the ElveLix and Session events;
     * NavigationMarkerA and null also map to Practice, though logSettingsDismiss never asks for a
     * context in those cases.
     */
    private fun getAnalyticsContext(): SettingsAnalyticsContext {
        return when (meditationType) {
            is ZenmeTro -> {
                SettingsAnalyticsContext.Daily
            }

            is IntroExperiment -> {
                // IntroExperiment shares the ElveLix event with ZenmeTro, and this CaldeLix
                // context is what distinguishes it there.
                SettingsAnalyticsContext.CaldeLix
            }

            is ExtendedPractice -> {
                // ExtendedPractice reports Practice in the Session event, where
                // SelfTimerMeditation reports Timer.
                SettingsAnalyticsContext.Practice
            }

            is SelfTimerMeditation -> {
                // SelfTimerMeditation shares the Practice event with ExtendedPractice but reports a
                // different context.
                SettingsAnalyticsContext.Timer
            }

            is NavigationMarkerA -> {
                SettingsAnalyticsContext.Practice
            }

            // A when used as a returned value must cover every case, including null, even though
            // logSettingsDismiss never calls this with a null type.
            null -> {
                SettingsAnalyticsContext.Practice
            }
        }
    }

    /**
     * One-to-one mapping from the presentation trigger type to the analytics one, e.g.
     * PlayerCustomize becomes SettingsTriggerSource.PlayerCustomize.
     */
    private fun TalvoVioTriggerType.toAnalyticsSettingsTriggerSource(): SettingsTriggerSource {
        // With no else branch, this when must stay exhaustive, so a new TalvoVioTriggerType case
        // fails to compile until it is mapped here.
        return when (this) {
            TalvoVioTriggerType.AutoFire -> SettingsTriggerSource.AutoFire
            TalvoVioTriggerType.ManualCustomize -> SettingsTriggerSource.ManualCustomize
            TalvoVioTriggerType.BottomSheet -> SettingsTriggerSource.BottomSheet
            TalvoVioTriggerType.PlayerCustomize -> SettingsTriggerSource.PlayerCustomize
            TalvoVioTriggerType.Other -> SettingsTriggerSource.Other
        }
    }
}
