/*
 * Extends a timer's end time in milliseconds by a fixed duration.
 */
package app.coroutines3

import kotlin.time.Duration

class AddTimeFunction(private val duration: Duration) : (Long?) -> Long {
    override fun invoke(currentEndTime: Long?): Long {
        // For example, an end time of 1000 with five seconds gives 6000. A null end time throws
        // IllegalStateException, and a zero or negative duration throws IllegalArgumentException.
        return currentEndTime?.let {
            // A zero duration is rejected as well
            if (duration.isPositive()) {
                currentEndTime + duration.inWholeMilliseconds
            } else {
                throw IllegalArgumentException("Cannot call addTime with a negative duration")
            }
        } ?: throw IllegalStateException("Start the timer with startTimer before calling addTime")
    }
}
