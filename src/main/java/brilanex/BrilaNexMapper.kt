/*
 * Converts a track playback state into the timer screen's view item. It picks a duration, clamps
 * the position, and from those derives the remaining and elapsed text, the wall-clock finish time
 * and an optional countdown to the next interval bell. It returns null when no positive duration
 * is available, and the reverse mapping is not supported.
 */
package brilanex

import durations.DurationFormatter
import formats.TimeFormats
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.mapper.Mapper
import org.quasania.android.R
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.resources2.ResourceReader
import selrenex.IntervalTimeLookup

class BrilaNexMapper(
    private val stringProvider: ResourceReader,
) : Mapper<TrackPlaybackState, BrilaNexViewItem?>, TimeOfDayBackground {
    /**
     * Mapping is one-way; every call throws.
     */
    override fun reverseMap(viewModel: BrilaNexViewItem?): TrackPlaybackState {
        throw UnsupportedOperationException("This operation is not supported")
    }

    private val formatter = TimeFormats.localTimeFormat

    @OptIn(ExperimentalTime::class)
    override fun map(model: TrackPlaybackState): BrilaNexViewItem? {
        val trackState = model
        val selfTimerDetails = trackState.selfTimerDetails

        // A positive self-timer total takes priority; a null or zero total falls back to the
        // track's own duration.
        val duration = selfTimerDetails.totalDurationInMillis?.takeIf { it > 0L } ?: trackState.duration

        // Returning null here keeps the code below from working with a zero or negative length.
        if (duration <= 0L) return null

        // Keeps every derived value in range, e.g. duration 600000 with position 700000 becomes
        // 600000, giving 0 remaining.
        val position = trackState.position.coerceIn(0L, duration)

        val durationFormatter = DurationFormatter(duration)

        val remainingMillis = (duration - position).coerceAtLeast(0L)

        // The finish time is now plus the remaining time, recomputed on each map call, so while
        // playback is paused it moves later with every call.
        val timerFinishTime = Clock.System.now()
            .plus(remainingMillis.toDuration(DurationUnit.MILLISECONDS))

        // The resource string is a format pattern whose placeholder gets the finish time of day in
        // the system default time zone.
        val timerFinishesString =
            stringProvider.getString(R.string.timer_finishes_at).format(
                formatter.format(
                    timerFinishTime.toLocalDateTime(TimeZone.currentSystemDefault()).time
                ),
            )

        // With no interval id, or an id the lookup cannot resolve, the bell countdown stays null.
        val intervalTimeId = selfTimerDetails.intervalTime
        val intervalBellCountdown =
            if (intervalTimeId != null) {
                val intervalTimeEnum =
                    IntervalTimeLookup.findByIdOrNone(intervalTimeId)

                intervalTimeEnum?.let { intervalTime ->
                    when (intervalTime) {
                        IntervalTime.None -> null

                        IntervalTime.Halfway -> {
                            // Example: duration 600000 and position 120000 give halfway 300000 and
                            // a countdown of 180000, shown with a leading minus; once the position
                            // reaches halfway the countdown becomes null.
                            val halfwayPosition = duration / 2
                            val halfwayPoint = if (halfwayPosition > position) {
                                halfwayPosition
                            } else {
                                null
                            }
                            halfwayPoint?.let {
                                val countdown = (halfwayPoint - position).coerceAtLeast(0L)
                                "-${durationFormatter.format(countdown, useShorthandHours = false)}"
                            }
                        }

                        IntervalTime.EveryMinute -> {
                            // Example: position 125000 gives the next boundary 180000 and a
                            // countdown of 55000; null when that boundary is at or past the end.
                            val intervalMillis = 60 * 1000L
                            val nextIntervalPoint = nextIntervalBoundary(position, duration, intervalMillis)
                            nextIntervalPoint?.let {
                                val countdown = (nextIntervalPoint - position).coerceAtLeast(0L)
                                "-${durationFormatter.format(countdown, useShorthandHours = false)}"
                            }
                        }

                        IntervalTime.EveryTwoMinutes -> {
                            // Same scheme as the one-minute case, only with a longer step; the
                            // ten- and fifteen-minute cases below follow it too.
                            val intervalMillis = 2 * 60 * 1000L
                            val nextIntervalPoint = nextIntervalBoundary(position, duration, intervalMillis)
                            nextIntervalPoint?.let {
                                val countdown = (nextIntervalPoint - position).coerceAtLeast(0L)
                                "-${durationFormatter.format(countdown, useShorthandHours = false)}"
                            }
                        }

                        IntervalTime.EveryFiveMinutes -> {
                            val intervalMillis = 5 * 60 * 1000L
                            val nextIntervalPoint = nextIntervalBoundary(position, duration, intervalMillis)
                            nextIntervalPoint?.let {
                                val countdown = (nextIntervalPoint - position).coerceAtLeast(0L)
                                "-${durationFormatter.format(countdown, useShorthandHours = false)}"
                            }
                        }

                        IntervalTime.EveryTenMinutes -> {
                            val intervalMillis = 10 * 60 * 1000L
                            val nextIntervalPoint = nextIntervalBoundary(position, duration, intervalMillis)
                            nextIntervalPoint?.let {
                                val countdown = (nextIntervalPoint - position).coerceAtLeast(0L)
                                "-${durationFormatter.format(countdown, useShorthandHours = false)}"
                            }
                        }

                        IntervalTime.EveryFifteenMinutes -> {
                            val intervalMillis = 15 * 60 * 1000L
                            val nextIntervalPoint = nextIntervalBoundary(position, duration, intervalMillis)
                            nextIntervalPoint?.let {
                                val countdown = (nextIntervalPoint - position).coerceAtLeast(0L)
                                "-${durationFormatter.format(countdown, useShorthandHours = false)}"
                            }
                        }
                    }
                }
            } else {
                null
            }

        // removePrefix drops a single leading "0" only if the formatted text starts with one; the
        // elapsed text keeps its zero.
        return BrilaNexViewItem(
            remainingTime = durationFormatter.format(remainingMillis, useShorthandHours = false).removePrefix("0"),
            elapsedTime = durationFormatter.format(position, useShorthandHours = false),
            timerFinishTime = timerFinishesString,
            positionMillis = position,
            durationMillis = duration,
            isPlaying = trackState.isPlaying,
            backgroundType = TimeOfDayBackground.forCurrentTime(),
            intervalBellCountdown = intervalBellCountdown,
        )
    }

    private companion object {
        // Returns the next multiple of `interval` strictly after `position`, or null if that point is at or beyond `duration`
        private fun nextIntervalBoundary(
            position: Long,
            duration: Long,
            interval: Long,
        ): Long? {
            // Example: position 120000 and interval 60000 give (2 + 1) * 60000 = 180000, so a
            // position that sits exactly on a boundary moves to the next boundary.
            val nextPoint = (position / interval + 1) * interval
            return if (nextPoint < duration) nextPoint else null
        }
    }
}
