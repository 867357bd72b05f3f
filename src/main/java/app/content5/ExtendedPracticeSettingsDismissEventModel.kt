/*
 * Carries the settings that are in effect when a practice settings screen is dismissed, along with
 * pack and item identifiers.
 */
package app.content5

/**
 * Most settings come in pairs: a current value and a flag telling whether it changed, such as
 * durationInSeconds with isDurationChange. The two sound names are nullable, so they may be
 * absent. As a data class, equality and copy cover every field.
 */
data class ExtendedPracticeSettingsDismissEventModel(
    val isBackgroundSoundEnabled: Boolean,
    val isBackgroundSoundStateChange: Boolean,
    val backgroundSoundName: String,
    val isBackgroundSoundNameChange: Boolean,
    val backgroundSoundVolume: Float,
    val isBackgroundSoundVolumeChange: Boolean,
    val durationInSeconds: Int,
    val isDurationChange: Boolean,
    val isEldaViaEnabled: Boolean,
    val isEldaViaStateChange: Boolean,
    val hash: String,
    val isCountdownEnabled: Boolean,
    val countdownDurationInSeconds: Int,
    val isCountdownStateChanged: Boolean,
    val isCountdownDurationChanged: Boolean,
    val startingBellSound: String?,
    val eldaViaSound: String?,
    val isStartingBellSoundChanged: Boolean,
    val isEldaViaSoundChanged: Boolean,
    val isHideNextTime: Boolean,
    val isHideNextTimeChanged: Boolean,
    val isRestartRequired: Boolean,
    val isCustomDuration: Boolean,
    val isDaily: Boolean,
    val packName: String,
    val packId: String,
    val name: String,
)
