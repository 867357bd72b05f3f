/*
 * Turns a list of duration strings into one clickable Epoxy item per string, keyed by the string,
 * and reports clicks as TimerSessionDuration values.
 */
package org.quasania.android.main.timer.player.session

import androidx.compose.runtime.internal.StabilityInferred

import com.airbnb.epoxy.TypedEpoxyController

import itemmodels.TimerSessionDurationItemModel_

import timer.TimerSessionDuration

@StabilityInferred(parameters = 0)
class TimerSessionDurationListController : TypedEpoxyController<List<String>>() {

    var onTimerSessionClicked: ((TimerSessionDuration) -> Unit)? = null

    override fun buildModels(timerSessionDurations: List<String>?) {
        // A click maps the item position into TimerSessionDuration.values(), so the list must
        // follow that order, as the no-argument setData builds it.
        timerSessionDurations?.forEach { timerSessionDuration ->
            add(
                TimerSessionDurationItemModel_()
                    .id(timerSessionDuration)
                    .duration(timerSessionDuration)
                    .clickListener { _, _, _, position ->
                        onTimerSessionClicked?.invoke(TimerSessionDuration.values()[position])
                    },
            )
        }
    }

    fun setData() {
        setData(TimerSessionDuration.values().map { it.duration.toString() })
    }
}
