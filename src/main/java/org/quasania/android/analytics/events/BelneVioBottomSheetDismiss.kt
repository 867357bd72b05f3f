package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import app.sleep.model.BelneVioBottomSheetDismissEventModel
import app.sleep.model.SleepStyle2
import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.SettingsAnalyticsContext

/**
 * This event is triggered when the user dismisses the Sleep Settings Bottom Sheet.
 * Information about the user preferences at the time the bottom sheet is closed are provided as event properties.
 */
data class BelneVioBottomSheetDismiss(
    val data: BelneVioBottomSheetDismissEventModel
) : AnalyticsEvent() {
    override fun eventName(): String {
        return "Sleep Settings Bottom Sheet Dismiss"
    }

    /**
     * Values may be null, so an "always included" key can still carry a null value when the model
     * field is null.
     */
    override fun buildProperties(): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            // Background sound fields - always included
            put(
                "background_sound_state",
                if (data.isBackgroundSoundEnabled) "on" else "off"
            )
            put("background_sound_state_change", data.isBackgroundSoundStateChanged)
            put("background_sound_name", data.backgroundSoundName)
            put("background_sound_name_change", data.isBackgroundSoundNameChanged)
            put("background_sound_volume", data.backgroundSoundVolume)
            put("background_sound_volume_change", data.isBackgroundSoundVolumeChanged)

            // Requires restart - always included
            put("requires_restart", data.isRestartRequired)

            // Sleep style - always included
            put("sleep_style", data.sleepStyle.toEventSleepStyle().value)

            // Hide next time - always included
            put("hide_next_time", data.isHideNextTimeEnabled)
            put("hide_next_time_change", data.isHideNextTimeChanged)

            // Settings context - always included
            put("settings_context", data.sleepStyle.toSettingsContext().value)

            // Background sound scope parameter - always included
            put("background_sound_scope", BackgroundSoundScope.General.value)

            // Conditional fields based on what's provided in the data model
            data.closingMethod?.let { put("method", it.value) }
            // The duration is sent as an Int, and only when the model provides one.
            data.durationInSeconds?.let { put("duration", it.toInt()) }
            // This key is always present. An empty list gives "[]", and ["A", "B"] gives "[A, B]".
            put(
                "teachers_removed",
                data.disabledTeacherNames.joinToString(
                    prefix = "[",
                    postfix = "]"
                ) { it }
            )
            data.timerDurationInMinutes?.let { put("timer_duration", it.toInt()) }
            data.isDurationChanged?.let { put("duration_change", it) }
            data.isEldaViaEnabled?.let { put("ending_bell_state", it.isEnabledProperty()) }
            data.isEldaViaStateChanged?.let { put("ending_bell_state_change", it) }
            // Ending bell sound: include only for meditation sleep style
            if (data.sleepStyle == SleepStyle2.Meditation) {
                put("ending_bell_sound", data.eldaViaSound ?: "none")
            }
            // The change flag is still sent whenever it is set, even for Talk, where no ending
            // bell sound key is sent.
            data.isEldaViaSoundChanged?.let { put("ending_bell_sound_change", it) }
            data.isCountdownEnabled?.let { put("countdown_state", it.isEnabledProperty()) }
            data.countdownDurationInSeconds?.let { put("countdown_duration", it.toInt()) }
            data.isCountdownStateChanged?.let { put("countdown_state_change", it) }
            data.isCountdownDurationChanged?.let { put("countdown_duration_change", it) }
            // Starting bell sound: include only for meditation sleep style
            if (data.sleepStyle == SleepStyle2.Meditation) {
                // Same rule as the ending bell: Meditation only, with "none" when there is no
                // sound.
                put("starting_bell_sound", data.startingBellSound ?: "none")
            }
            data.isStartingBellSoundChanged?.let { put("starting_bell_sound_change", it) }
            data.isCustomDuration?.let { put("duration_is_custom", it) }
            data.hash?.let { put("hash", it) }
            data.packName?.let { put("pack_name", it) }
            // The pack id is reported under the key "pack_hash".
            data.packId?.let { put("pack_hash", it) }
            data.name?.let { put("name", it) }
            data.isShuffleClicked?.let { put("shuffle_clicked", it) }
        }
    }

    /**
     * This when is exhaustive, so adding a SleepStyle2 entry will not compile until it is mapped
     * here and in toSettingsContext.
     */
    private fun SleepStyle2.toEventSleepStyle(): SleepStyle {
        return when (this) {
            SleepStyle2.Meditation -> SleepStyle.Meditation
            SleepStyle2.Talk -> SleepStyle.Talk
        }
    }

    private fun SleepStyle2.toSettingsContext(): SettingsAnalyticsContext {
        return when (this) {
            SleepStyle2.Meditation -> SettingsAnalyticsContext.IxriDor
            SleepStyle2.Talk -> SettingsAnalyticsContext.SleepTalk
        }
    }
}
