/*
 * Converts between the stored moment settings model and the push/e-mail settings view item. Each
 * time becomes a TimeOfDay whose hour and minute come straight from the model and whose text comes
 * from the injected formatter. reverseMap rebuilds the model from that text alone, so the
 * formatted strings must parse back through the same formatter.
 */
package app.notifications.settings

import app.mapper.Mapper
import moments.MomentSettingsModel
import kotlinx.datetime.toJavaLocalTime
import app.resources2.ResourceReader
import app.settings2.TimeFormatter
import app.timesettings.PushEmailSettingsViewItem
import app.timesettings.SettingsContent
import app.timesettings.TimeOfDay
import app.timesettings.UpdateButton
import org.quasania.android.R

/**
 * Both dependencies are used only inside map and reverseMap, and the resource reader supplies
 * every label, including the update button's text.
 */
class MomentSettingsMapper(
    private val timeFormatter: TimeFormatter,
    private val stringProvider: ResourceReader,
) : Mapper<MomentSettingsModel, PushEmailSettingsViewItem> {
    /**
     * Each view item starts with e-mail off and the update button built with every flag false.
     */
    override fun map(model: MomentSettingsModel): PushEmailSettingsViewItem = PushEmailSettingsViewItem(
        isPushEnabled = model.isEnabled,
        startTime = TimeOfDay(
            hour = model.startTime.hour,
            text = timeFormatter.formatter.format(model.startTime.toJavaLocalTime()),
            minute = model.startTime.minute,
        ),
        endTime = TimeOfDay(
            hour = model.endTime.hour,
            text = timeFormatter.formatter.format(model.endTime.toJavaLocalTime()),
            minute = model.endTime.minute,
        ),
        updateButton = UpdateButton(
            stringProvider.getString(R.string.settings_update),
            false,
            false,
            false,
        ),
        isEmailEnabled = false,
        content = SettingsContent(
            title = stringProvider.getString(R.string.moment),
            subtitle = stringProvider.getString(R.string.mindful_moments_description),
            pushTitle = stringProvider.getString(R.string.daily_moment),
            pushSubtitle = stringProvider.getString(R.string.moment_time_window),
            emailTitle = stringProvider.getString(R.string.moment_by_email),
            emailSubtitle = stringProvider.getString(R.string.moment_settings_daily_moment_via_email_description),
        ),
    )

    /**
     * Only the push flag and the two time texts are read back, while the e-mail flag, button and
     * content are dropped. The fourth model argument is always true here, whereas the view model's
     * default model passes false there.
     */
    override fun reverseMap(viewModel: PushEmailSettingsViewItem): MomentSettingsModel = MomentSettingsModel(viewModel.isPushEnabled, timeFormatter.parseTime(viewModel.startTime.text), timeFormatter.parseTime(viewModel.endTime.text), true)
}
