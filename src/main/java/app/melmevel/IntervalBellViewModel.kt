/*
 * View model for the interval bell settings screen. On the first attach, while state is still
 * empty, it reads the first settings emission, turns it into a ViewLoaded state and then hands off
 * to the base attach. Later attaches reuse the existing state and start no new load.
 */
package app.melmevel

import androidx.lifecycle.LiveData
import app.content9.MeditationSelector
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.util3.subscribeSingle
import quavevia.ExperimentClient

class IntervalBellViewModel(
    val eventProcessor: ExperimentClient,
    val strategy: MeditationSelector,
    val domainMapper: Mapper<Any?, Any?>,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // The load runs only while state has no value, so reattaching after the first successful
        // load does not query the settings again.
        if (state.value == null) {
            // Earlier subscriptions are cleared before the load subscription is added.
            disposables.clear()

            // The settings are mapped to ViewLoaded by handler kind 0, then stored in state by
            // kind 1; an error is only logged.
            val loadHandler = IntervalBellActionHandler(this, 0)
            val stateHandler = IntervalBellActionHandler(this, 1)
            // firstOrError takes only the first emission and turns an empty completion into an
            // error.
            val disposable = strategy.observeSettings().firstOrError()
                .map { loadHandler(it) as ViewLoaded }
                .subscribeSingle({ stateHandler(it) }, { timber.log.Timber.e(it) })
            disposables.add(disposable)
        }
        return super.attachNavigator(navigator)
    }

}
