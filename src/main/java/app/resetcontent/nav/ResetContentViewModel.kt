package app.resetcontent.nav

import androidx.lifecycle.LiveData
import app.coroutines.action.EventReducer
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator

/**
 * ViewModel for the Reset Content Module.
 */
class ResetContentViewModel(
    private val eventProcessor: EventReducer
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor<*, *, *> = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        // Seed the initial state before the navigator is attached
        if (state.value == null) {
            state.value = ResetContentInit
        }
        // Runs after seeding so observers of the returned LiveData first see ResetContentInit,
        // never null.
        return super.attachNavigator(navigator)
    }
}
