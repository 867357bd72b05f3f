/*
 * Starts the intro navigation flow. Attaching a navigator sets the initial state only when none
 * exists yet, so a later attach keeps the current state. The base class then takes over.
 */
package intro

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.paywall.CountdownSettingsEffects

class IntroNavigationViewModel(
    eventProcessor: CountdownSettingsEffects,
) : BaseViewModel() {
    override val eventProcessor: EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        if (state.value == null) {
            state.value = IntroNavigationInitialState
        }
        return super.attachNavigator(navigator)
    }
}
