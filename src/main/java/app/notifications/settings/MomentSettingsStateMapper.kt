package app.notifications.settings

import app.mapper.Mapper
import app.remote.MomentSettingsData

/**
 * Copies the three notification flags one-to-one in both directions; a new flag must be added to
 * both methods.
 */
class MomentSettingsStateMapper : Mapper<MomentSettingsData, NotificationSettingsViewItem> {
    override fun map(model: MomentSettingsData): NotificationSettingsViewItem = NotificationSettingsViewItem(
        isReminderEnabled = model.isReminderEnabled,
        isMomentEnabled = model.isMomentEnabled,
        isQuoteEnabled = model.isQuoteEnabled,
    )

    override fun reverseMap(viewModel: NotificationSettingsViewItem): MomentSettingsData = MomentSettingsData(
        isReminderEnabled = viewModel.isReminderEnabled,
        isMomentEnabled = viewModel.isMomentEnabled,
        isQuoteEnabled = viewModel.isQuoteEnabled,
    )
}
