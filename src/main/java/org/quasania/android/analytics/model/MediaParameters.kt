package org.quasania.android.analytics.model

import org.quasania.android.domain.timer.IntervalTime

/**
 * Maps an interval to seconds between bells, with None reported as 0.
 */
internal fun IntervalTime.toEventValue(timerDurationInSeconds: Int?) = when (this) {
    IntervalTime.None -> 0
    IntervalTime.EveryMinute -> 60
    IntervalTime.EveryTwoMinutes -> 60 * 2
    IntervalTime.EveryFiveMinutes -> 60 * 5
    IntervalTime.EveryTenMinutes -> 60 * 10
    IntervalTime.EveryFifteenMinutes -> 60 * 15
    // Half the timer length in whole seconds, e.g. 601 s gives 300; a null or non-positive
    // duration gives 0.
    IntervalTime.Halfway -> if (timerDurationInSeconds != null && timerDurationInSeconds > 0) timerDurationInSeconds / 2 else 0
}
