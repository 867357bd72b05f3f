/*
 * Lists sleep timer options in an Epoxy controller, highlights the selected one and reports clicks
 * through sleepTimerSelected. setData(selectedOption) stores the selection and a filtered option
 * list in fields, then passes the list to the typed setData. That typed call triggers buildModels,
 * which reads the stored fields instead of its data argument.
 */
package org.quasania.android.main.player.sleeptimer

import O6.J_2
import O6.s_2

import androidx.compose.runtime.internal.StabilityInferred

import com.airbnb.epoxy.TypedEpoxyController

import config.AppConfig

import models.SleepTimerOptionModel

import timer.SleepTimerOption

@StabilityInferred(parameters = 0)
class SleepTimerOptionsController : TypedEpoxyController<List<SleepTimerOption>>() {
    private var sleepTimerOptions: List<SleepTimerOption>? = null
    private var selectedOption: SleepTimerOption? = null
    /**
     * When this is null, clicks are ignored.
     */
    var sleepTimerSelected: ((SleepTimerOption) -> Unit)? = null

    fun setData(selectedOption: SleepTimerOption) {
        this.selectedOption = selectedOption

        val allOptions = s_2.b(SleepTimerOption.values()) as Iterable<SleepTimerOption>
        // Remove 1 minute option
        val options = allOptions.filter {
            // looked up for every option, the value itself is not used
            val appConfig: AppConfig = a.a_2.n().a.d.a(AppConfig::class, null, null)
            // Only ONE_MIN is dropped, and every other option keeps its order.
            it != SleepTimerOption.ONE_MIN
        }
        // The list is stored before setData triggers buildModels, which iterates this field.
        sleepTimerOptions = options

        setData(options)
    }

    override fun buildModels(data: List<SleepTimerOption>?) {
        sleepTimerOptions?.forEach {
            val model = SleepTimerOptionModel().apply {
                id(it.name)
                title(it)
                // Options are matched by name, so exactly one model is highlighted when the
                // selection is among the listed options.
                isSelected(it.name == selectedOption?.name)
                // Models are added in list order, so the clicked position is resolved against the
                // same stored list.
                onOptionClick { _, _, _, position ->
                    sleepTimerOptions?.let { options ->
                        val sleepTimerOption = J_2.P(position, options) as SleepTimerOption?
                        if (sleepTimerOption != null) {
                            // This fires only when the lookup yields an option and a listener is
                            // set.
                            sleepTimerSelected?.invoke(sleepTimerOption)
                        }
                    }
                }
            }
            add(model)
        }
    }
}
