/*
 * Turns one sleep timer snapshot into the countdown row's text and picker flag. A timer set to end
 * of episode shows a fixed string, and any other set timer shows its formatted remaining time.
 * With no timer set, an item with empty text comes back only while the picker is visible, and null
 * otherwise. Mapping runs one way only, because unmap always throws.
 */
package app.sleeptimer3

import app.formatting.DurationFormatter
import app.interlude.Mapper
import app.resources2.ResourceReader
import org.quasania.android.R
import sleeptimer.SetState
import sleeptimer.SleepTimer

class SleepTimerCountdownMapper(
    private val stringProvider: ResourceReader,
    private val playerFormatter: DurationFormatter
) : Mapper<SleepTimerParams, SleepTimerCountdownViewItem>()
{
    override fun map(model: SleepTimerParams): SleepTimerCountdownViewItem? {
        val (sleepTimerState, isTimerPickerVisible, remainingTimeOp) = model
        val setTimerState = sleepTimerState as? SetState
        val isSet = setTimerState != null
        // This is false when the state is not a SetState, so an unset timer never counts as end of
        // episode.
        val isEndOfEpisode = setTimerState?.option == SleepTimer.END_OF_EPISODE
        return when {
            isSet && isEndOfEpisode -> {
                SleepTimerCountdownViewItem(
                    remainingTime = stringProvider.getString(R.string.player_sleep_timer_end_of_session),
                    isTimerPickerVisible = isTimerPickerVisible
                )
            }

            isSet && isEndOfEpisode.not() -> {
                // An empty optional is formatted as 0L rather than skipped.
                val remainingTime = remainingTimeOp.getOrNull() ?: 0L
                SleepTimerCountdownViewItem(
                    remainingTime = playerFormatter.format(remainingTime, false),
                    isTimerPickerVisible = isTimerPickerVisible
                )
            }

            // This branch is reached only when no timer is set.
            isTimerPickerVisible -> {
                SleepTimerCountdownViewItem(
                    remainingTime = "",
                    isTimerPickerVisible = true
                )
            }

            else -> {
                // Null means the caller has no countdown item to show.
                null
            }
        }
    }

    override fun unmap(viewModel: SleepTimerCountdownViewItem): SleepTimerParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
