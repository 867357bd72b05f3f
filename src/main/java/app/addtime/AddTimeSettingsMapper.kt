/*
 * Turns TimerParams into the add-time screen's view item: a list of minute choices, the selected
 * entry and a formatted total session time. The list is OFF followed by one entry for each minute
 * up to maxMinutes(). The Done button is always enabled, and mapping back to TimerParams throws.
 */
package app.addtime

import app.mapper.Mapper
import app.mapping6.DurationFormatter
import app.resources2.ResourceReader
import app.settings6.MaxMinutesProvider
import java.util.concurrent.TimeUnit
import org.quasania.android.R

class AddTimeSettingsMapper(
    private val stringProvider: ResourceReader,
    private val maxMinutes: MaxMinutesProvider,
    private val courseDurationFormatter: DurationFormatter,
) : Mapper<TimerParams, AddTimeSettingsViewItem> {

    override fun map(model: TimerParams): AddTimeSettingsViewItem =
        toViewItem(model)

    override fun reverseMap(viewModel: AddTimeSettingsViewItem): TimerParams {
        throw UnsupportedOperationException("This operation is not supported")
    }

    fun toViewItem(model: TimerParams): AddTimeSettingsViewItem {
        // The minute count serves as the index and as the plural quantity, and the seconds are
        // minutes times 60.
        fun durationItem(minutes: Int): DurationItem {
            val title = stringProvider.getPluralString(R.plurals.add_time_minutes, minutes, minutes)
            return DurationItem(
                index = minutes,
                durationInSeconds = minutes * 60,
                title = title,
                contentDescription = stringProvider.getFormattedString(
                    R.string.content_description_item,
                    title,
                ),
            )
        }

        // If maxMinutes() returns 3, the list is OFF, 1, 2, 3 minutes (0, 60, 120 and 180
        // seconds). A result below 1 leaves only OFF.
        val list = listOf(DurationItem.OFF)
            .plus((1..maxMinutes()).map(::durationItem))
        // A durationSeconds that matches no entry, such as 90, falls back to OFF.
        val selectedDurationItem = list.firstOrNull {
            it.durationInSeconds == model.durationSeconds
        } ?: list.first()

        // The sum is taken in Int before the conversion to Long. Example: a 600 s course, a 120 s
        // selection and a 10 s countdown give 730 s, so 730000 ms is formatted.
        val totalSessionDurationMillis = TimeUnit.SECONDS.toMillis(
            (model.courseDurationSeconds +
                    selectedDurationItem.durationInSeconds + model.countdownDurationSeconds).toLong(),
        )

        return AddTimeSettingsViewItem(
            addTimeDurations = ArrayList(list),
            selectedDuration = selectedDurationItem,
            totalSessionTimeText = stringProvider.getFormattedString(
                R.string.add_time_total_session_time,
                courseDurationFormatter.formatDuration(totalSessionDurationMillis),
            ),
            courseDurationSeconds = model.courseDurationSeconds,
            countdownDurationSeconds = model.countdownDurationSeconds,
            isDoneButtonEnabled = true,
        )
    }
}
