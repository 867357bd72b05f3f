/*
 * Models the analytics event sent when the session settings bottom sheet opens. The data class
 * carries the sheet's current settings, and buildProperties flattens them into a string-keyed map.
 * In that map, booleans become "on"/"off", missing bell sounds become "none", and the context,
 * trigger, scope and variant types are sent as their stored values. A fixed set of base keys is
 * always sent. Extra keys are added only for certain settings contexts, and only when their
 * nullable inputs are present.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import intervals.findByIdOrNone
import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.SettingsAnalyticsContext
import org.quasania.android.analytics.model.SettingsSheetVariant
import org.quasania.android.analytics.model.SettingsTriggerSource
import org.quasania.android.analytics.model.toEventValue
import org.quasania.android.domain.timer.IntervalTime

data class SessionBottomSheetOpen(
    val isBackgroundSoundEnabled: Boolean,
    val backgroundSoundName: String,
    val backgroundSoundVolume: Float,
    val durationInSeconds: Int,
    val isEldaViaEnabled: Boolean,
    val hash: String,
    val isCountdownEnabled: Boolean,
    val countdownDurationInSeconds: Int,
    val startingBellSound: String?,
    val eldaViaSound: String?,
    val source: Source,
    val isCustomDuration: Boolean,
    val packName: String,
    val packId: String,
    val name: String,
    val settingsContext: SettingsAnalyticsContext,
    val triggerSource: SettingsTriggerSource,
    val backgroundSoundScope: BackgroundSoundScope,
    val settingsSheetVariant: SettingsSheetVariant,
    val isHideNextTimeEnabled: Boolean?,
    val timerDurationInSeconds: Int?,
    val intervalChime: String?,
    val isAutoPlayEnabled: Boolean?,
    val isSleepTimerEnabled: Boolean?,
    val sleepTimerDurationInSeconds: Int?,
) : AnalyticsEvent() {
    /**
     * Fixed event name under which the properties below are reported.
     */
    override fun eventName(): String = "Session Bottom Sheet Open"

    override fun buildProperties(): Map<String, Any> {
        // The map is mutable so that context-dependent keys can be added after the base keys.
        val properties = mutableMapOf<String, Any>(
            "countdown_state" to if (isCountdownEnabled) "on" else "off",
            "countdown_duration" to countdownDurationInSeconds,
            "starting_bell_sound" to (startingBellSound ?: "none"),
            "ending_bell_sound" to (eldaViaSound ?: "none"),
            "background_sound_state" to if (isBackgroundSoundEnabled) "on" else "off",
            "background_sound_name" to backgroundSoundName,
            "background_sound_volume" to backgroundSoundVolume,
            "duration" to durationInSeconds,
            "ending_bell_state" to if (isEldaViaEnabled) "on" else "off",
            "hash" to hash,
            "duration_is_custom" to isCustomDuration,
            "opened_from" to source.id,
            "pack_name" to packName,
            "pack_hash" to packId,
            "name" to name,
            "settings_context" to settingsContext.value,
            "trigger_source" to triggerSource.value,
            "background_sound_scope" to backgroundSoundScope.value,
            "settings_sheet_variant" to settingsSheetVariant.value,
        )

        // hide_next_time is sent only for Practice and CaldeLix contexts, and only when
        // non-null; other contexts omit the key even if a value is set.
        if (settingsContext in listOf(SettingsAnalyticsContext.Practice, SettingsAnalyticsContext.CaldeLix)) {
            isHideNextTimeEnabled?.let {
                properties["hide_next_time"] = it
            }
        }

        // Timer duration and interval chime are reported only in the Timer context; a null field
        // leaves its key out.
        if (settingsContext == SettingsAnalyticsContext.Timer) {
            timerDurationInSeconds?.let {
                properties["timer_duration"] = it
            }
            intervalChime?.let {
                // The chime id is resolved through findByIdOrNone, then converted together with
                // timerDurationInSeconds, which may be null here even when a chime is set.
                properties["interval_chime"] = IntervalTime.findByIdOrNone(it)
                    .toEventValue(timerDurationInSeconds)
            }
        }

        // Auto-play is reported only for General and Reflection contexts. A null value omits the
        // key.
        if (settingsContext == SettingsAnalyticsContext.General || settingsContext == SettingsAnalyticsContext.Reflection) {
            isAutoPlayEnabled?.let {
                properties["auto_play_state"] = if (it) "on" else "off"
            }
        }

        // Unlike the keys above, the sleep timer state is sent in every context whenever it is
        // non-null.
        isSleepTimerEnabled?.let {
            properties["sleep_timer_state"] = if (it) "on" else "off"
        }
        // This key is always present: a null duration is sent as 0, so "no duration" and a zero
        // duration look the same.
        properties["sleep_timer_duration"] = sleepTimerDurationInSeconds ?: 0

        return properties
    }

    /**
     * The id is what the event reports as opened_from.
     */
    enum class Source(
        val id: String,
    ) {
        PreLaunch("prelaunch"),
        MediaPlayer("media_player"),
        ;

        companion object {
            /**
             * Picks the source from a flag; for example, true gives MediaPlayer, reported as
             * "media_player", and false gives PreLaunch.
             */
            fun isFromPlayer(isFromPlayer: Boolean): Source =
                if (isFromPlayer) {
                    MediaPlayer
                } else {
                    PreLaunch
                }
        }
    }
}
