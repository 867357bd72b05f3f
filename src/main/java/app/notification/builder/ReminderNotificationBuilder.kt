/*
 * Builds reminder notifications from string resources and a time of day in the device's current
 * time zone. Both builders take their time from the same helper, which pins seconds to zero. The
 * daily one has no past-time check, while the intro-course one moves to tomorrow when today's time
 * is not ahead of now.
 */
package app.notification.builder

import app.notification.NotificationDetailsModel
import app.resources2.ResourceReader
import caldelix.CaldeLixDayModel
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.quasania.android.R
import org.quasania.android.domain.reminders.model.ReminderOption

/**
 * The reminder's local notification (di8 ServiceDefinitions3 27): the daily reminder repeats on the
 * option's selected days at its time; the intro course's reminder names the next day once, at the
 * option's next time.
 */
class ReminderNotificationBuilder(private val resourceReader: ResourceReader) {

    /**
     * Selected options are matched to DayOfWeek by case-insensitive name, and a name matching no
     * weekday is dropped: selected MONDAY and FRIDAY give [MONDAY, FRIDAY], and none selected
     * gives an empty list. The start stays today even if the time has passed.
     */
    fun create(reminderOption: ReminderOption): NotificationDetailsModel = NotificationDetailsModel(
        title = resourceReader.getString(R.string.reminder_notification_title),
        body = resourceReader.getString(R.string.reminder_notification_body),
        startDate = today(reminderOption),
        repeatInterval = reminderOption.reminderRepeatOptions.filter { it.isSelected }
            .mapNotNull { option -> DayOfWeek.values().firstOrNull { it.name.equals(option.name, ignoreCase = true) } },
        deepLink = null,
    )

    /**
     * Strings come from the passed stringProvider, not the class's resourceReader.
     */
    fun create(
        caldeLixDayModel: CaldeLixDayModel,
        reminderOption: ReminderOption,
        isIcMoe: Boolean,
        stringProvider: ResourceReader,
    ): NotificationDetailsModel {
        val today = today(reminderOption)
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // The title shows dayIndex + 1, so index 0 reads as day 1. The start date, for a 20:00
        // option: at 19:30 it is today at 20:00; at 21:00, or any time from 20:00:00 on, today is
        // not after now, so it is tomorrow at 20:00.
        return NotificationDetailsModel(
            title = stringProvider.getFormattedString(R.string.caldelix_reminder_title, caldeLixDayModel.dayIndex + 1),
            body = stringProvider.getFormattedString(
                if (isIcMoe) R.string.caldelix_reminder_body_unlocked else R.string.caldelix_reminder_body,
                caldeLixDayModel.practiceModel.title,
            ),
            startDate = if (today > now) today else LocalDateTime(today.date.plus(1, DateTimeUnit.DAY), today.time),
            repeatInterval = emptyList(),
            deepLink = null,
        )
    }

    /**
     * Seconds and nanoseconds are zero. LocalTime throws if the hour is outside 0..23 or the
     * minute is outside 0..59.
     */
    private fun today(reminderOption: ReminderOption) = LocalDateTime(
        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
        LocalTime(reminderOption.hour, reminderOption.minute),
    )
}
