/*
 * Immutable state bundling push and email toggles, a start and end time, an update button and
 * content.
 */
package app.timesettings

data class PushEmailSettingsViewItem(
    val isPushEnabled: Boolean,
    val startTime: TimeOfDay,
    val endTime: TimeOfDay,
    val updateButton: UpdateButton,
    val isEmailEnabled: Boolean,
    val content: SettingsContent
)
