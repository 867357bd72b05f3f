/*
 * Turns a Params snapshot into the display strings and flags of a DalreVioViewItem, in one
 * direction only. map delegates to buildViewItem, which composes the reminders, preferences and
 * do-not-disturb subtitles itself and hands the paired quotes and moments subtitles to
 * buildSubtitles. Localised texts come from the injected ResourceReader, and times are produced by
 * formatTime.
 */
package app.dalrevio

import app.mapper.Mapper
import app.mapping6.ReminderMapper.Companion.formatTime
import kotlinx.datetime.LocalTime
import org.quasania.android.R
import app.resources2.ResourceReader

internal class DalreVioMapper(private val stringProvider: ResourceReader) :
    Mapper<Params, DalreVioViewItem> {

    override fun map(model: Params): DalreVioViewItem = buildViewItem(model)

    override fun reverseMap(viewModel: DalreVioViewItem): Params {
        // Only the forward direction exists, so any call to reverseMap throws.
        throw UnsupportedOperationException("This operation is not supported")
    }

    fun buildViewItem(model: Params): DalreVioViewItem {
        // Absent moments settings become null here, so every moments value below falls back to
        // disabled or off.
        val momembsModel = model.momentsSettings.getOrNull()

        val callRemindersSubtitle = if (model.remindersOptions.isEnabled) {
            val options = model.remindersOptions.reminderRepeatOptions
            // Every day selected (or none listed) is shown as "daily", otherwise the short day names
            val days = if (options.all { it.isSelected }) {
                stringProvider.getString(R.string.notifications_and_reminders_daily)
            } else {
                // Joins the first three characters of each selected name in list order; for
                // example, Monday and Wednesday selected gives "Mon, Wed". Each selected name
                // needs at least three characters, or substring throws.
                var selections = ""

                model.remindersOptions.reminderRepeatOptions.forEach {
                    if (it.isSelected) {
                        // A blank accumulator marks the first pick, so no leading separator is
                        // added.
                        selections = if (selections.isBlank()) {
                            it.name.substring(0, 3)
                        } else {
                            "$selections, ${it.name.substring(0, 3)}"
                        }
                    }
                }
                selections
            }

            // The formatted time and the day text fill the reminder subtitle template, while a
            // disabled reminder shows only the off string.
            stringProvider.getFormattedString(
                R.string.notifications_and_reminders_reminder_subtitle,
                formatTime(model.remindersOptions.hour, model.remindersOptions.minute),
                days
            )
        } else {
            stringProvider.getString(R.string.off)
        }

        val preferencesSubtitle =
            stringProvider.getString(R.string.notifications_and_reminders_choose_your_preferences)

        val dndSubtitle = if (model.isDoNotDisturbEnabled) {
            stringProvider.getString(R.string.notifications_and_reminders_active)
        } else {
            stringProvider.getString(R.string.off)
        }

        // Quotes and moments share buildSubtitles, and missing settings count as disabled with no
        // time range.
        val (quoteSubtitle1, quoteSubtitle2) = buildSubtitles(
            model.emailNotificationPermissionStatus.isPushEnabled,
            model.quotesSettings.getOrNull()?.isEnabled ?: false,
            model.quotesSettings.getOrNull()?.startTime,
            model.quotesSettings.getOrNull()?.endTime,
        )

        val (momentsSubtitle1, momentsSubtitle2) = buildSubtitles(
            model.emailNotificationPermissionStatus.isEmailEnabled,
            momembsModel?.isEnabled ?: false,
            momembsModel?.startTime,
            momembsModel?.endTime,
        )

        return DalreVioViewItem(
            momentPushSubtitle = momentsSubtitle1,
            momentEmailSubtitle = momentsSubtitle2,
            isMomentEnabled = momembsModel?.isEnabled ?: false,
            meditationRemindersSubtitle = callRemindersSubtitle,
            isMeditationRemindersEnabled = model.remindersOptions.isEnabled,
            emailNotificationsSubtitle = preferencesSubtitle,
            doNotDisturbSubtitle = dndSubtitle,
            isDoNotDisturbEnabled = model.isDoNotDisturbEnabled,
            quotePushSubtitle = quoteSubtitle1,
            quoteEmailSubtitle = quoteSubtitle2,
            isQuoteEnabled = model.quotesSettings.getOrNull()?.isEnabled ?: false,
        )
    }

    /**
     * Returns a pair of a time line and a push line. If neither flag is set, the pair is the off
     * string and an empty string. Otherwise, the first line carries the time range or "Off" and
     * the second carries the on/off text.
     */
    fun buildSubtitles(
        pushState: Boolean,
        trackerState: Boolean,
        start: LocalTime?,
        end: LocalTime?,
    ): Pair<String, String> {
        val pushText = if (pushState) {
            stringProvider.getString(R.string.on)
        } else {
            stringProvider.getString(R.string.off)
        }

        // The range is the two formatTime results joined by a hyphen. A disabled tracker or a
        // missing bound gives the literal instead.
        val time = if (trackerState && start != null && end != null) {
            "${formatTime(start.hour, start.minute)}-${formatTime(end.hour, end.minute)}"
        } else {
            "Off"
        }

        // A set push flag with the tracker off still produces both lines, and the first of them
        // shows "Off".
        return if (!trackerState && !pushState) {
            Pair(stringProvider.getString(R.string.off), "")
        } else {
            Pair(
                stringProvider.getFormattedString(
                    R.string.notifications_and_reminders_quotes_subtitle1, time
                ),
                stringProvider.getFormattedString(
                    R.string.notifications_and_reminders_quotes_subtitle2, pushText
                ),
            )
        }
    }
}
