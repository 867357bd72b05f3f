package app.donotdisturb

import androidx.lifecycle.LiveData
import app.dnd.Clipboard
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.home.state.DndStateHandler
import app.invite5.FunctionAdapter
import app.lambdas4.CaseDispatcher
import app.notifications2.CylaRixObserver
import app.reflection.ProgressViewModel
import app.util3.subscribeFlowable

/**
 * Publishes do-not-disturb settings as view state once, on the first navigator attach.
 */
class DoNotDisturbViewModel(
    private val eventProcessor: ProgressViewModel,
    private val getDontDisturbSettings: CylaRixObserver,
    private val dontDisturbManager: Clipboard
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        // Settings are loaded only while no state has been published yet
        if (viewState.value == null) {
            // Drops any earlier subscription so that only one settings stream ever feeds the
            // state.
            disposables.clear()
            val enabled = dontDisturbManager.isEnabled()
            // The settings stream is built from whether do-not-disturb is enabled at the moment of
            // the first attach.
            val settings = getDontDisturbSettings(enabled)
            disposables.add(
                settings.subscribeFlowable(
                    FunctionAdapter(DndStateHandler(16, this), 9),
                    FunctionAdapter(CaseDispatcher(26), 10)
                )
            )
        }
        // The navigator is attached on every call, whether or not settings were loaded.
        return super.attachNavigator(navigator)
    }
}
