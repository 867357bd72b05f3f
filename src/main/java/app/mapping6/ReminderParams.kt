package app.mapping6

import org.quasania.android.domain.reminders.model.ReminderOption

/**
 * Reminder state passed to and from ReminderMapper; toParams always sets caldeLixDays to 0.
 */
public data class ReminderParams(
    public val reminderOption: ReminderOption,
    public val caldeLixDays: Int,
    public val isSkipReminderButtonVisible: Boolean
) {
    override fun toString(): String =
        "Params(reminderOption=$reminderOption, caldeLixDays=$caldeLixDays, isSkipReminderButtonVisible=$isSkipReminderButtonVisible)"
}
