/*
 * View-level interlude setting: an enabled flag plus a picker-side duration value.
 */
package app.interlude

data class InterludeSetting(
    val isEnabled: Boolean,
    val durationSeconds: DurationSeconds
)
