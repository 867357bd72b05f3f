/*
 * View model that exposes the injected effect handler as its event processor and, before a
 * navigator is attached, passes CompletionScreenItem to state.j when state.d() returns null.
 */
package app.dialog4

import app.util5.CompletionScreenItem

import androidx.lifecycle.f0_2
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.library2.MultiFeatureEffectHandler

internal class EventProcessorRoute(
    private val eventProcessor: MultiFeatureEffectHandler,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): f0_2<*> {
        val state = _state
        if (state.d() == null) {
            state.j(CompletionScreenItem)
        }
        return super.attachNavigator(navigator)
    }
}
