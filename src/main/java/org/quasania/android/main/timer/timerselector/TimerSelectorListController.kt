/*
 * Builds one Epoxy model for each integer in the given list, in list order, passing that value to
 * the model's m method.
 */
package org.quasania.android.main.timer.timerselector

import androidx.compose.runtime.internal.StabilityInferred
import bh.w0_2
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.f0_2

@StabilityInferred(parameters = 1)
class TimerSelectorListController : TypedEpoxyController<List<Int>?>() {

    override fun buildModels(data: List<Int>?) {
        // A null list adds no models.
        data?.forEach { timerDuration ->
            val model: f0_2 = w0_2()
            model.m(timerDuration)
            add(model)
        }
    }
}
