/*
 * Turns the state of a settings bottom sheet at the moment it is dismissed into analytics data.
 * Each field is a current value or a flag saying whether that value changed while the sheet was
 * open. buildProperties produces the event's property map, userAttributes produces user attributes
 * keyed by AnalyticsUserAttributeKey, and eventName gives the fixed event label. Both maps use
 * settingsContext to decide which optional keys to include, and userAttributes also switches on
 * settingsSheetVariant.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import intervals.findByIdOrNone
import org.quasania.android.analytics.AnalyticsUserAttributeKey
import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.SettingsAnalyticsContext
import org.quasania.android.analytics.model.SettingsSheetVariant
import org.quasania.android.analytics.model.toEventValue
import org.quasania.android.domain.timer.IntervalTime

/**
 * Non-null fields always end up in the property map. Nullable fields are reported only when set.
 * settingsContext defaults to Practice, so timer and auto-play keys are dropped unless the caller
 * passes another context. The packId value is sent under the "pack_hash" key, separately from
 * hash.
 */
data class SessionBottomSheetDismiss(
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
    val isEldaViaSoundChanged: Boolean,
    val isRestartRequired: Boolean,
    val isCustomDuration: Boolean,
    val packName: String,
    val packId: String,
    val name: String,
    val settingsContext: SettingsAnalyticsContext = SettingsAnalyticsContext.Practice,
    val backgroundSoundScope: BackgroundSoundScope,
    val settingsSheetVariant: SettingsSheetVariant,
    val isHideNextTimeEnabled: Boolean?,
    val isHideNextTimeChanged: Boolean?,
    val timerDurationInSeconds: Int?,
    val isTimerDurationChanged: Boolean?,
    val intervalChime: String?,
    val isIntervalChimeChanged: Boolean?,
    val isAutoPlayEnabled: Boolean?,
    val isAutoPlayStateChanged: Boolean?,
    val isSleepTimerEnabled: Boolean?,
    val isSleepTimerStateChanged: Boolean?,
    val sleepTimerDurationInMinutes: Int?,
    val isSleepTimerDurationChanged: Boolean?,
    val isBackgroundSoundSplit: Boolean,
) : AnalyticsEvent(), ComposerHolder {

    // Starts with a mutable map of the keys that are always present, then adds optional keys in
    // apply. Enabled flags become "on" or "off" strings, and null bell sounds become "none". For
    // example, isCountdownEnabled = false with countdownDurationInSeconds = 5 yields
    // countdown_state "off" and countdown_duration 5.
    override fun buildProperties(): Map<String, Any> =
        mutableMapOf(
            "method" to closingMethod.value,
            "background_sound_state" to if (isBackgroundSoundEnabled) "on" else "off",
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
            "ending_bell_state" to if (isEldaViaEnabled) "on" else "off",
            "ending_bell_state_change" to isEldaViaStateChange,
            "ending_bell_sound" to (eldaViaSound ?: "none"),
            "ending_bell_sound_change" to isEldaViaSoundChanged,
            "duration_is_custom" to isCustomDuration,
            "countdown_state" to if (isCountdownEnabled) "on" else "off",
            "countdown_state_change" to isCountdownStateChanged,
            "countdown_duration" to countdownDurationInSeconds,
            "countdown_duration_change" to isCountdownDurationChanged,
            "requires_restart" to isRestartRequired,
            "pack_name" to packName,
            "pack_hash" to packId,
            "name" to name,
            "settings_context" to settingsContext.value,
            "background_sound_scope" to backgroundSoundScope.value,
            "settings_sheet_variant" to settingsSheetVariant.value,
        ).apply {
            // The map's values are typed Any, so they cannot hold null. A null optional field
            // therefore leaves its key out entirely instead of storing a null value.
            isHideNextTimeEnabled?.let { put("hide_next_time", it) }
            isHideNextTimeChanged?.let { put("hide_next_time_change", it) }
            // Timer keys are written only in the Timer context. Outside it, non-null timer fields
            // are silently ignored.
            if (settingsContext == SettingsAnalyticsContext.Timer) {
                timerDurationInSeconds?.let { put("timer_duration", it) }
                isTimerDurationChanged?.let { put("timer_duration_change", it) }
                intervalChime?.let {
                    // The chime id is resolved through IntervalTime.findByIdOrNone and converted
                    // against timerDurationInSeconds. That duration may be null here even when
                    // intervalChime is set.
                    put("interval_chime", IntervalTime.findByIdOrNone(it).toEventValue(timerDurationInSeconds))
                }
                isIntervalChimeChanged?.let { put("interval_chime_change", it) }
            }
            // Auto-play keys are written only for the General and Reflection contexts. In the
            // Practice and Timer contexts they are omitted even if set.
            if (settingsContext == SettingsAnalyticsContext.General ||
                settingsContext == SettingsAnalyticsContext.Reflection
            ) {
                isAutoPlayEnabled?.let { put("auto_play_state", if (it) "on" else "off") }
                isAutoPlayStateChanged?.let { put("auto_play_state_change", it) }
            }
            // Sleep-timer keys do not depend on settingsContext. Each one appears whenever its own
            // field is non-null.
            isSleepTimerEnabled?.let { put("sleep_timer_state", if (it) "on" else "off") }
            isSleepTimerStateChanged?.let { put("sleep_timer_state_change", it) }
            sleepTimerDurationInMinutes?.let { put("sleep_timer_duration", it) }
            isSleepTimerDurationChanged?.let { put("sleep_timer_duration_change", it) }
        }

    // Collects user attributes. The background-sound keys differ by sheet variant, timer keys are
    // added only in the Timer context, and the split flag is added in every case.
    override fun userAttributes(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            when (settingsSheetVariant) {
                // Only the Practice variant records the hide-next-time attribute, and only when
                // that flag is non-null.
                SettingsSheetVariant.Practice -> {
                    put(
                        AnalyticsUserAttributeKey.BackgroundSoundPracticeState.key,
                        if (isBackgroundSoundEnabled) "on" else "off",
                    )
                    put(AnalyticsUserAttributeKey.BackgroundSoundPracticeName.key, backgroundSoundName)
                    isHideNextTimeEnabled?.let { put(AnalyticsUserAttributeKey.PracticeSettingsHideNextTime.key, it) }
                }
                // The General variant writes the same kind of background sound state and name as
                // Practice, but under the general keys.
                SettingsSheetVariant.General -> {
                    put(
                        AnalyticsUserAttributeKey.BackgroundSoundGeneralState.key,
                        if (isBackgroundSoundEnabled) "on" else "off",
                    )
                    put(AnalyticsUserAttributeKey.BackgroundSoundGeneralName.key, backgroundSoundName)
                }
            }
            // Applies the same Timer-context check and the same chime conversion as
            // buildProperties. This keeps the attribute values matching what the event reports.
            if (settingsContext == SettingsAnalyticsContext.Timer) {
                timerDurationInSeconds?.let { put(AnalyticsUserAttributeKey.LastTimerDuration.key, it) }
                intervalChime?.let {
                    put(
                        AnalyticsUserAttributeKey.LastTimerIntervalChime.key,
                        IntervalTime.findByIdOrNone(it).toEventValue(timerDurationInSeconds),
                    )
                }
            }
            // Written on every call, whatever the variant or context.
            put(
                key = AnalyticsUserAttributeKey.BackgroundSoundSplit.key,
                value = isBackgroundSoundSplit,
            )
        }

    // A constant label that does not depend on any field.
    override fun eventName(): String = "Session Bottom Sheet Dismiss"
}
