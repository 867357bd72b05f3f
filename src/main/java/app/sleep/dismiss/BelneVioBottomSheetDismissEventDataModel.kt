/*
 * Holds one bottom-sheet dismiss record: closing method, sound, duration, countdown and display
 * settings, most paired with a change flag; DismissEventMapper in mode 0 converts it to and from
 * BelneVioBottomSheetDismissEventModel field for field.
 */
package app.sleep.dismiss

/**
 * As a data class, its equality and copy cover all fields; closingMethod may be null, while
 * sleepStyle and the background sound values are required.
 */
data class BelneVioBottomSheetDismissEventDataModel(
    val closingMethod: ClosingMethod?,
    val isBackgroundSoundEnabled: Boolean,
    val isBackgroundSoundStateChange: Boolean,
    val backgroundSoundName: String,
    val isBackgroundSoundNameChange: Boolean,
    val backgroundSoundVolume: Float,
    val isBackgroundSoundVolumeChange: Boolean,
    val durationInSeconds: Int?,
    val isDurationChange: Boolean?,
    val isEldaViaEnabled: Boolean?,
    val isEldaViaStateChange: Boolean?,
    val hash: String?,
    val isCountdownEnabled: Boolean?,
    val countdownDurationInSeconds: Int?,
    val isCountdownStateChanged: Boolean?,
    val isCountdownDurationChanged: Boolean?,
    val startingBellSound: String?,
    val eldaViaSound: String?,
    val isStartingBellSoundChanged: Boolean?,
    val isEldaViaSoundChanged: Boolean?,
    val isHideNextTimeEnabled: Boolean,
    val isHideNextTimeChanged: Boolean,
    val isRestartRequired: Boolean,
    val isCustomDuration: Boolean?,
    val packName: String?,
    val packId: String?,
    val name: String?,
    val disabledTeacherNames: List<String>,
    val isShuffleClicked: Boolean?,
    val timerDurationInMinutes: Int?,
    val sleepStyle : SessionKind
)
