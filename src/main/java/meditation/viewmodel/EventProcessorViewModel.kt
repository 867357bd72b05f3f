/*
 * Exposes the injected Observer as the event processor. When a navigator is attached, it seeds
 * InitialScreenData if no state exists yet, then defers to the base.
 */
package meditation.viewmodel

import androidx.lifecycle.LiveData
import app.events.Observer
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator

internal class EventProcessorViewModel(
    private val eventProcessor: Observer
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        // Seed the initial screen state when nothing has been emitted yet
        if (state.value == null) {
            state.value = InitialScreenData
        }
        return super.attachNavigator(navigator)
    }

}
