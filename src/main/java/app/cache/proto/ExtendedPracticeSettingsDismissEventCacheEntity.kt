/*
 * Serializable record of practice settings: background sound state, name and volume, duration,
 * countdown, starting bell and EldaVia sound and state, a hide-next-time choice, and identifying
 * strings for the item and its pack. Most settings sit beside a Boolean that tells whether that
 * setting changed. Every field defaults to false, zero or an empty string, so an instance built
 * with no arguments is valid.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class ExtendedPracticeSettingsDismissEventCacheEntity(
    val isBackgroundSoundEnabled: Boolean = false,
    val isBackgroundSoundStateChange: Boolean = false,
    val backgroundSoundName: String = "",
    val isBackgroundSoundNameChange: Boolean = false,
    val backgroundSoundVolume: Float = 0.0f,
    val isBackgroundSoundVolumeChange: Boolean = false,
    val durationInSeconds: Int = 0,
    val isDurationChange: Boolean = false,
    val isEldaViaEnabled: Boolean = false,
    val isEldaViaStateChange: Boolean = false,
    val hash: String = "",
    val isCountdownEnabled: Boolean = false,
    val countdownDurationInSeconds: Int = 0,
    val isCountdownStateChanged: Boolean = false,
    val isCountdownDurationChanged: Boolean = false,
    val startingBellSound: String = "",
    val eldaViaSound: String = "",
    val isStartingBellSoundChanged: Boolean = false,
    val isEldaViaSoundChanged: Boolean = false,
    val isHideNextTime: Boolean = false,
    val isHideNextTimeChanged: Boolean = false,
    val isRestartRequired: Boolean = false,
    val isCustomDuration: Boolean = false,
    val isDaily: Boolean = false,
    val packHash: String = "",
    val packName: String = "",
    val name: String = ""
){
    companion object
}
