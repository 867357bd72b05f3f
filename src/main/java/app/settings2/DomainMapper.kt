/*
 * Converts between the stored quotes settings model and the push/e-mail settings view item in both
 * directions. map builds the view item from the model plus localized strings, and reverseMap
 * rebuilds the model from the view item's time texts. Both use the one TimeFormatter pattern, so
 * times survive a round trip only to the minute.
 */
package app.settings2

import app.mapper.Mapper
import app.quotes.QuotesSettingsModel
import app.resources2.ResourceReader
import app.timesettings.PushEmailSettingsViewItem
import app.timesettings.SettingsContent
import app.timesettings.TimeOfDay
import app.timesettings.UpdateButton
import org.quasania.android.R
import kotlinx.datetime.toJavaLocalTime

class DomainMapper(
    private val timeFormatter: TimeFormatter,
    private val stringProvider: ResourceReader
) : Mapper<QuotesSettingsModel, PushEmailSettingsViewItem> {
    /**
     * The update button always starts disabled, not loading and not updated, and e-mail
     * starts off; callers override these afterwards.
     */
    override fun map(model: QuotesSettingsModel): PushEmailSettingsViewItem {
        // Each time keeps its 24-hour numbers and its formatted text together; for example,
        // 19:05:30 gives hour 19, minute 5 and text "7:05 PM", so the seconds are lost in the
        // text.
        return PushEmailSettingsViewItem(
            isPushEnabled = model.isEnabled,
            startTime = TimeOfDay(
                hour = model.startTime.hour,
                text = timeFormatter.formatter.format(model.startTime.toJavaLocalTime()),
                minute = model.startTime.minute
            ),
            endTime = TimeOfDay(
                hour = model.endTime.hour,
                text = timeFormatter.formatter.format(model.endTime.toJavaLocalTime()),
                minute = model.endTime.minute
            ),
            updateButton = UpdateButton(
                text = stringProvider.getString(R.string.settings_update),
                isLoading = false,
                isEnabled = false,
                isUpdated = false
            ),
            isEmailEnabled = false,
            content = SettingsContent(
                title = stringProvider.getString(R.string.quotes_settings_title),
                subtitle = stringProvider.getString(R.string.quotes_settings_description),
                pushTitle = stringProvider.getString(R.string.quotes_settings_daily_quote_via_push),
                pushSubtitle = stringProvider.getString(R.string.quotes_settings_daily_quote_via_push_description),
                emailTitle = stringProvider.getString(R.string.quotes_settings_daily_quote_via_email),
                emailSubtitle = stringProvider.getString(R.string.quotes_settings_daily_quote_via_email_description)
            )
        )
    }

    /**
     * Only the push flag and the two time texts are read; hour, minute, the e-mail flag and the
     * button state are dropped. The texts are parsed with the formatter's pattern, so "7:05 PM"
     * becomes 19:05, and a text in any other form makes parsing throw.
     */
    override fun reverseMap(viewModel: PushEmailSettingsViewItem): QuotesSettingsModel {
        return QuotesSettingsModel(
            isEnabled = viewModel.isPushEnabled,
            startTime = timeFormatter.parseTime(viewModel.startTime.text),
            endTime = timeFormatter.parseTime(viewModel.endTime.text)
        )
    }
}
