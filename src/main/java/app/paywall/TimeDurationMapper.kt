package app.paywall

import app.mapper.Mapper
import app.resources2.ResourceReader
import org.quasania.android.R

// Kind 0 builds the countdown picker state from a duration in seconds; the subscription price
// mapping that the compiled form kept under the other kind is SubscriptionOptionMapper.
class TimeDurationMapper(
    val stringProvider: ResourceReader,
    val kind: Int,
) : Mapper<Any?, Any> {

    /**
     * Only kind 0 supports this direction. The model must be a Number of seconds, or the cast
     * throws.
     */
    override fun map(model: Any?): Any {
        when (kind) {
            0 -> {
                val durationInSeconds = (model as Number).toInt()
                // OFF always comes first. The other platforms are numbered from 1 in declaration
                // order, so positions stay contiguous.
                val timeDurations = listOf(CountdownDurationItem.OFF) +
                    Platform.entries.filter { it != Platform.Off }.mapIndexed { index, platform ->
                        val title = stringProvider.getFormattedString(R.string.daily_settings_countdown_seconds, platform.seconds)
                        CountdownDurationItem(title, stringProvider.getFormattedString(R.string.content_description_item, title), index + 1, platform.seconds)
                    }
                // An unmatched duration, such as one no platform offers, falls back to the first
                // item, OFF.
                val initialDuration = timeDurations.firstOrNull { it.durationInSeconds == durationInSeconds } ?: timeDurations.first()
                return CountdownSettingsViewItem(ArrayList(timeDurations), initialDuration, true)
            }
            else -> throw UnsupportedOperationException("This operation is not supported")
        }
    }

    /**
     * Kind 0 maps one way only. The other kind, the checkout's subscription option mapping, is in
     * SubscriptionOptionMapper.
     */
    override fun reverseMap(viewModel: Any): Any? = throw UnsupportedOperationException("This operation is not supported")
}
