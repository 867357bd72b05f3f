package app.dalrevio

import moments.MomentSettingsModel
import notificationpermission.NotificationPermissionModel
import app.util.optional.Optional2 as OptionalValue
import org.quasania.android.domain.reminders.model.ReminderOption
import app.quotes.QuotesSettingsModel

/**
 * Input to DalreVioMapper; the moments and quotes settings may be absent, and the
 * mapper then shows those sections as disabled.
 */
internal data class Params(
    val momentsSettings: OptionalValue<MomentSettingsModel>,
    val quotesSettings: OptionalValue<QuotesSettingsModel?>,
    val remindersOptions: ReminderOption,
    val isDoNotDisturbEnabled: Boolean,
    val emailNotificationPermissionStatus: NotificationPermissionModel
)
