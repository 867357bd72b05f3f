/*
 * Input for UpdateReminderUseCase: an enabled flag and a nullable reminder option.
 */
package app.notifications2

import org.quasania.android.domain.reminders.model.ReminderOption

data class Params(val isEnabled: Boolean, val reminderOption: ReminderOption?)
