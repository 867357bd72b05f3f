/*
 * Data class carrying a PushEmailSettingsViewItem as a list entry; equality follows that item.
 */
package app.dialog4

import app.util5.ListAdapter

import app.timesettings.PushEmailSettingsViewItem

data class ShowSystemNotificationDialog(val viewItem: PushEmailSettingsViewItem) : ListAdapter()
