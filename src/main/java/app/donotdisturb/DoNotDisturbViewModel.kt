/*
 * Publishes the do-not-disturb state for its screen. When a navigator is attached and no state
 * exists yet, it reads the enabled flag from the manager and passes it to the settings observer.
 * Each Boolean that comes back is posted as a DoNotDisturbState. Once a state exists, attaching
 * only delegates to the base class.
 */
package app.donotdisturb

import androidx.lifecycle.LiveData
import dndmanager.DontDisturbManager as Clipboard
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.notifications2.CylaRixObserver
import app.util3.subscribeFlowable
import donotdisturb.DoNotDisturbState

class DoNotDisturbViewModel(
    private val eventProcessor: DoNotDisturbEventProcessor,
    private val getDontDisturbSettings: CylaRixObserver,
    private val dontDisturbManager: Clipboard
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Settings are loaded only while no state has been published yet
        if (state.value == null) {
            // Clearing first drops any earlier subscription, so a repeated attach before the first
            // value arrives leaves only one stream posting.
            disposables.clear()
            val enabled = dontDisturbManager.isEnabled()
            // Each emitted value is cast to Boolean; any other type makes the cast fail inside the
            // stream.
            val settings = getDontDisturbSettings.buildSingle(enabled).map { it as Boolean }
            // Errors go to an empty handler, so a failure leaves state null and the next attach
            // tries the load again.
            disposables.add(
                settings.subscribeFlowable({ state.postValue(DoNotDisturbState(it)) }, { })
            )
        }
        return super.attachNavigator(navigator)
    }
}
