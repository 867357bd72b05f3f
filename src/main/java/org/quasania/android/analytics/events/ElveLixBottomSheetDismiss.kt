/*
 * Describes one dismissal of a settings bottom sheet as an analytics event. The constructor takes
 * the final value of each setting, together with a flag saying whether it changed. buildProperties
 * flattens these into the event's property map, sent under the fixed name from eventName.
 * userAttributes picks four of the same values out as user attributes. The class extends
 * AnalyticsEvent and also implements UpdateUserAttributesEvent, imported under the alias
 * ComposerHolder. Nothing is stored between calls: both maps are rebuilt from the read-only fields
 * on every call.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import org.quasania.android.analytics.AnalyticsUserAttributeKey
import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.SettingsAnalyticsContext
import org.quasania.android.analytics.model.SettingsTriggerSource

/**
 * Each setting arrives as a value plus an is...Change or is...Changed flag that the caller fills
 * in, since the class never compares old and new values itself. isBackgroundSoundSplit defaults to
 * false and is read only by userAttributes, so it is never sent as an event property.
 */
data class ElveLixBottomSheetDismiss(
    val closingMethod: BottomSheetClosingMethod,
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
    val isStartingBellEnabled: Boolean,
    val isEldaViaSoundChanged: Boolean,
    val isHideNextTimeEnabled: Boolean,
    val isHideNextTimeChanged: Boolean,
    val isRestartRequired: Boolean,
    val isCustomDuration: Boolean,
    val settingsContext: SettingsAnalyticsContext,
    val triggerSource: SettingsTriggerSource,
    val backgroundSoundScope: BackgroundSoundScope,
    val isAutoFired: Boolean,
    val isBackgroundSoundSplit: Boolean = false
) : AnalyticsEvent(), ComposerHolder {

    /**
     * The name is a fixed literal, the same for every instance whatever its settingsContext or
     * triggerSource.
     */
    override fun eventName(): String = "Daily Settings Bottom Sheet Dismiss"

    /**
     * On/off settings become the strings "on" or "off", while change flags and hide_next_time stay
     * raw booleans. For example, isEldaViaEnabled = true is sent as ending_bell_state = "on". A
     * null startingBellSound or eldaViaSound is sent as "none", so the property is never null.
     * Enum-like fields are sent through their value property.
     */
    override fun buildProperties(): Map<String, Any?> =
        mapOf(
            "method" to closingMethod.value,

            "background_sound_state" to if (isBackgroundSoundEnabled) {
                "on"
            } else {
                "off"
            },
            "background_sound_state_change" to isBackgroundSoundStateChange,

            "background_sound_name" to backgroundSoundName,
            "background_sound_name_change" to isBackgroundSoundNameChange,

            "background_sound_volume" to backgroundSoundVolume,
            "background_sound_volume_change" to isBackgroundSoundVolumeChange,

            "duration" to durationInSeconds,
            "duration_change" to isDurationChange,
            "hash" to hash,

            "starting_bell_sound" to (startingBellSound ?: "none"),
            "starting_bell_sound_change" to isStartingBellSoundChanged,

            "starting_bell_state" to if (isStartingBellEnabled) "on" else "off",

            "ending_bell_state" to if (isEldaViaEnabled) "on" else "off",
            "ending_bell_state_change" to isEldaViaStateChange,
            "ending_bell_sound" to (eldaViaSound ?: "none"),
            "ending_bell_sound_change" to isEldaViaSoundChanged,

            "duration_is_custom" to isCustomDuration,

            "countdown_state" to if (isCountdownEnabled) "on" else "off",
            "countdown_state_change" to isCountdownStateChanged,

            "countdown_duration" to countdownDurationInSeconds,
            "countdown_duration_change" to isCountdownDurationChanged,

            "duration_is_custom" to isCustomDuration,
            "hide_next_time" to isHideNextTimeEnabled,
            "hide_next_time_change" to isHideNextTimeChanged,
            "requires_restart" to isRestartRequired,
            "settings_context" to settingsContext.value,
            "trigger_source" to triggerSource.value,
            "background_sound_scope" to backgroundSoundScope.value,
            "auto_fired" to isAutoFired
        )

    /**
     * Background sound state uses the same mapping as the event property, so true gives "on". Each
     * key is the key property of an AnalyticsUserAttributeKey entry.
     */
    override fun userAttributes(): Map<String, Any?> =
        mapOf(
            AnalyticsUserAttributeKey.BackgroundSoundPracticeState.key to if (isBackgroundSoundEnabled) "on" else "off",
            AnalyticsUserAttributeKey.BackgroundSoundPracticeName.key to backgroundSoundName,
            AnalyticsUserAttributeKey.PracticeSettingsHideNextTime.key to isHideNextTimeEnabled,
            AnalyticsUserAttributeKey.BackgroundSoundSplit.key to isBackgroundSoundSplit
        )
}
