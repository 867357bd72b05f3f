package app.common

import settings.InterludeDurationSeconds
import settings.Setting

/**
 * The interlude setting this stored one names; a duration no interlude length has falls back to
 * the default length.
 */
fun app.norvonex.Setting.toSettingsModel(): Setting =
    Setting(
        isEnabled = enabled,
        durationSeconds = InterludeDurationSeconds.entries.firstOrNull { it.seconds == duration } ?: Setting.DEFAULT.durationSeconds,
    )
