/*
 * Holds the new timer duration and interval that SetTimerDurationUseCase applies.
 */
package timer

import org.quasania.android.domain.timer.IntervalTime

data class Params(
    val duration: Int,
    val interval: IntervalTime
)
