package app.settings2

import app.mapper.Mapper
import app.quotes.QuotesSettingsModel
import app.resources2.ResourceReader
import app.timesettings.PushEmailSettingsViewItem
import app.timesettings.SettingsContent
import app.timesettings.TimeOfDay
import app.timesettings.UpdateButton
import org.quasania.android.R

/**
 * Maps stored quote settings to the shared push/email settings item, filling labels from
 * quote-specific string resources.
 */
class DomainMapper(
    private val timeFormatter: TimeFormatter,
    private val stringProvider: ResourceReader
) : Mapper<QuotesSettingsModel, PushEmailSettingsViewItem> {
    /**
     * The update button always starts disabled, not loading and not updated, and system
     * notifications start off; callers override these afterwards.
     */
    override fun map(model: QuotesSettingsModel): PushEmailSettingsViewItem {
        return PushEmailSettingsViewItem(
            isPushEnabled = model.isEnabled,
            startTime = TimeOfDay(
                hour = model.startTime.a.getHour(),
                text = timeFormatter.formatter.a(model.startTime),
                minute = model.startTime.a.getMinute()
            ),
            endTime = TimeOfDay(
                hour = model.endTime.a.getHour(),
                text = timeFormatter.formatter.a(model.endTime),
                minute = model.endTime.a.getMinute()
            ),
            updateButton = UpdateButton(
                text = stringProvider.getString2(R.string.settings_update),
                isLoading = false,
                isEnabled = false,
                isUpdated = false
            ),
            isSystemNotificationsEnabled = false,
            settingsContent = SettingsContent(
                title = stringProvider.getString2(R.string.quotes_settings_title),
                description = stringProvider.getString2(R.string.quotes_settings_description),
                pushTitle = stringProvider.getString2(R.string.quotes_settings_daily_quote_via_push),
                pushDescription = stringProvider.getString2(R.string.quotes_settings_daily_quote_via_push_description),
                emailTitle = stringProvider.getString2(R.string.quotes_settings_daily_quote_via_email),
                emailDescription = stringProvider.getString2(R.string.quotes_settings_daily_quote_via_email_description)
            )
        )
    }

    /**
     * Times are read back from the displayed text rather than the hour and minute fields, so the
     * text must stay in the formatter's own format.
     */
    override fun reverseMap(viewModel: PushEmailSettingsViewItem): QuotesSettingsModel {
        return QuotesSettingsModel(
            isEnabled = viewModel.isPushEnabled,
            startTime = timeFormatter.parseTime(viewModel.startTime.text),
            endTime = timeFormatter.parseTime(viewModel.endTime.text)
        )
    }
}
