/*
 * One function object stands for four view-model callbacks, and the id given at construction
 * chooses which one runs.
 */
package sleeptimer.settings

import sleeptimer.SetState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerState2

class SleepTimerSettingsLambda(
    private val `$viewModel`: SleepTimerSettingsViewModel,
    private val `$id`: Int,
) : Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        // id 0 converts a timer state to a model timer, 1 emits a loaded view, 2 reports a chosen
        // option, and any other id reports a close-button toggle. p0 must have the type that its
        // branch casts to.
        when (`$id`) {
            0 -> {
                val state = p0 as SleepTimerState2
                // Any state other than SetState counts as the timer being OFF. A null result from
                // the mapper falls back to Off.
                val timer = (state as? SetState)?.option ?: SleepTimer.OFF
                return `$viewModel`.sleepTimerOptionDomainMapper.reverse(timer) as app.sleep.model.SleepTimer?
                    ?: app.sleep.model.SleepTimer.Off
            }

            1 -> {
                `$viewModel`.state.emit(p0 as ViewLoaded)
                return Unit
            }

            2 -> {
                `$viewModel`.handleEvent(TimeDurationSelected(p0 as OptionItem))
                return Unit
            }

            else -> {
                `$viewModel`.handleEvent(CloseButtonToggled(p0 as Boolean))
                return Unit
            }
        }
    }
}
