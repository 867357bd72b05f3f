/*
 * Notification settings state carrying both the initial and the edited view item.
 */
package app.notifications.settings

import app.timesettings.PushEmailSettingsViewItem

data class ShowSystemNotificationDialog(
    override val initialViewItem: PushEmailSettingsViewItem,
    override val viewItem: PushEmailSettingsViewItem,
) : NotificationSettingsState()
