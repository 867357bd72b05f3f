/*
 * Copies the reminder, moment and quote flags between the remote settings data and the view item,
 * in the same order both ways.
 */
package app.notifications.settings

import app.mapper.Mapper
import app.remote.MomentSettingsData

class MomentSettingsStateMapper : Mapper<MomentSettingsData, NotificationSettingsViewItem> {
    override fun map(model: MomentSettingsData): NotificationSettingsViewItem = NotificationSettingsViewItem(
        model.isReminderEnabled,
        model.isMomentEnabled,
        model.isQuoteEnabled,
    )

    override fun reverseMap(viewModel: NotificationSettingsViewItem): MomentSettingsData = MomentSettingsData(
        viewModel.isReminderEnabled,
        viewModel.isMomentEnabled,
        viewModel.isQuoteEnabled,
    )
}
