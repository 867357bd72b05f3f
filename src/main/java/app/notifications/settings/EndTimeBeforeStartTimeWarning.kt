/*
 * Notification settings state holding the initial view item beside the current one.
 */
package app.notifications.settings

import app.timesettings.PushEmailSettingsViewItem

data class EndTimeBeforeStartTimeWarning(
    override val initialViewItem: PushEmailSettingsViewItem,
    override val viewItem: PushEmailSettingsViewItem,
) : NotificationSettingsState()
