/*
 * Notification settings state pairing the first shown view item with the current one.
 */
package app.notifications.settings

import app.timesettings.PushEmailSettingsViewItem

data class ViewLoaded(
    override val initialViewItem: PushEmailSettingsViewItem,
    override val viewItem: PushEmailSettingsViewItem,
) : NotificationSettingsState()
