/*
 * Bundles the latest timer state, picker visibility and optional remaining time for one mapping
 * pass.
 */
package app.sleeptimer3

import app.util.optional.Optional2
import sleeptimer.SleepTimerState2

data class SleepTimerParams(
    val sleepTimerState: SleepTimerState2,
    val isTimerPickerVisible: Boolean,
    val remainingTimeOp: Optional2<Long>
)
