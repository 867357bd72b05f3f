/*
 * Holds a flat snapshot of the settings a bottom sheet reports when it is dismissed, using the
 * analytics types it imports. Most values sit beside a Boolean named for their change, so one
 * object carries both the final state and which settings moved. As a data class it only carries
 * values, with equality and copy coming from Kotlin.
 */
package app.sleep.model

import org.quasania.android.analytics.events.SleepStyle
import org.quasania.android.analytics.model.BottomSheetClosingMethod

/**
 * Callers must pass the parameters without defaults: closing method, the background sound fields,
 * hash, the hide-next-time pair, isRestartRequired, sleepStyle and timerDurationInMinutes. The
 * rest default to null, an empty list or false. Units differ: durationInSeconds and
 * countdownDurationInSeconds are in seconds, while the timer and sleep timer durations are in
 * minutes.
 */
data class BelneVioBottomSheetDismissEventModel(
    val closingMethod: BottomSheetClosingMethod?,
    val isBackgroundSoundEnabled: Boolean,
    val isBackgroundSoundStateChange: Boolean,
    val backgroundSoundName: String,
    val isBackgroundSoundNameChange: Boolean,
    val backgroundSoundVolume: Float,
    val isBackgroundSoundVolumeChange: Boolean,
    val durationInSeconds: Int? = null,
    val isDurationChange: Boolean? = null,
    val isEldaViaEnabled: Boolean? = null,
    val isEldaViaStateChange: Boolean? = null,
    val hash: String?,
    val isCountdownEnabled: Boolean? = null,
    val countdownDurationInSeconds: Int? = null,
    val isCountdownStateChanged: Boolean? = null,
    val isCountdownDurationChanged: Boolean? = null,
    val startingBellSound: String? = null,
    val eldaViaSound: String? = null,
    val isStartingBellSoundChanged: Boolean? = null,
    val isEldaViaSoundChanged: Boolean? = null,
    val isHideNextTimeEnabled: Boolean,
    val isHideNextTimeChanged: Boolean,
    val isRestartRequired: Boolean,
    val isCustomDuration: Boolean? = null,
    val packName: String? = null,
    val packId: String? = null,
    val name: String? = null,
    val disabledTeacherNames: List<String> = listOf(),
    val isShuffleClicked: Boolean? = null,
    val sleepStyle: SleepStyle,
    val timerDurationInMinutes: Int?,
    val isTimerDurationChanged: Boolean? = null,
    val intervalChime: String? = null,
    val isIntervalChimeChanged: Boolean? = null,
    val isAutoPlayEnabled: Boolean? = null,
    val isAutoPlayStateChanged: Boolean? = null,
    val isSleepTimerEnabled: Boolean? = null,
    val isSleepTimerStateChanged: Boolean? = null,
    val sleepTimerDurationInMinutes: Int? = null,
    val isSleepTimerDurationChanged: Boolean? = null,
    val isBackgroundSoundSplit: Boolean = false
)
