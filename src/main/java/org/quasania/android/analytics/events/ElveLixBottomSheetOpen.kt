/*
 * Defines an analytics event that records the opening of a settings bottom sheet, carrying the
 * session's sound, bell, countdown and duration settings. Its name is fixed, and buildProperties
 * flattens the fields into a string-keyed property map. Source turns a player flag into the
 * "opened_from" value.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent as GroupedAnalyticsEvent
import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.SettingsAnalyticsContext
import org.quasania.android.analytics.model.SettingsTriggerSource

/**
 * Three context fields have defaults and may be omitted, but isAutoFired, listed after them, has
 * no default and must always be given.
 */
data class ElveLixBottomSheetOpen(
        val isBackgroundSoundEnabled: Boolean,
        val backgroundSoundName: String,
        val backgroundSoundVolume: Float,
        val durationInSeconds: Int,
        val isEldaViaEnabled: Boolean,
        val hash: String,
        val isCountdownEnabled: Boolean,
        val countdownDurationInSeconds: Int,
        val startingBellSound: String?,
        val isStartingBellEnabled: Boolean,
        val eldaViaSound: String?,
        val isHideNextTimeEnabled: Boolean,
        val source: Source,
        val isCustomDuration: Boolean,
        val settingsContext: SettingsAnalyticsContext = SettingsAnalyticsContext.Daily,
        val triggerSource: SettingsTriggerSource = SettingsTriggerSource.Other,
        val backgroundSoundScope: BackgroundSoundScope = BackgroundSoundScope.Practice,
        val isAutoFired: Boolean,
) : GroupedAnalyticsEvent() {

    override fun eventName(): String = "Daily Settings Bottom Sheet Open"

    /**
     * A new map is built on each call. Most boolean states become "on" or "off", but
     * duration_is_custom, hide_next_time and auto_fired are sent as raw booleans. Null sound names
     * become "none". The ending_bell keys are read from the eldaVia fields.
     */
    override fun buildProperties(): Map<String, Any> {
        return mapOf(
                "countdown_state" to if (isCountdownEnabled) "on" else "off",
                "countdown_duration" to countdownDurationInSeconds,
                "starting_bell_sound" to (startingBellSound ?: "none"),
                "starting_bell_state" to if (isStartingBellEnabled) "on" else "off",
                "ending_bell_sound" to (eldaViaSound ?: "none"),
                "background_sound_state" to if (isBackgroundSoundEnabled) "on" else "off",
                "background_sound_name" to backgroundSoundName,
                "background_sound_volume" to backgroundSoundVolume,
                "duration" to durationInSeconds,
                "ending_bell_state" to if (isEldaViaEnabled) "on" else "off",
                "hash" to hash,
                "duration_is_custom" to isCustomDuration,
                "hide_next_time" to isHideNextTimeEnabled,
                "opened_from" to source.id,
                "settings_context" to settingsContext.value,
                "trigger_source" to triggerSource.value,
                "background_sound_scope" to backgroundSoundScope.value,
                "auto_fired" to isAutoFired,
        )
    }

    /**
     * id is the string sent under "opened_from".
     */
    enum class Source(val id: String) {
        PreLaunch("prelaunch"),
        MediaPlayer("media_player"),
        ;

        companion object {
            /**
             * Passing true gives MediaPlayer ("media_player"); passing false gives PreLaunch
             * ("prelaunch").
             */
            fun isFromPlayer(isFromPlayer: Boolean): Source {
                return if (isFromPlayer) MediaPlayer else PreLaunch
            }
        }
    }
}
