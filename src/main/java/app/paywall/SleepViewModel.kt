package app.paywall

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.content9.MeditationSelector
import app.util3.subscribeSingle

class SleepViewModel(
    eventProcessor: CountdownSettingsEffects,
    val strategy: MeditationSelector,
    val domainMapper: TimeDurationMapper
) : BaseViewModel() {

    private val eventProcessor: EventProcessor = eventProcessor

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Load only once, while no state has been published yet
        if (state.value == null) {
            disposables.clear()
            val selection = strategy.observeSettings().firstOrError()
            // The settings map to the picker's state, which is then published; an error is only
            // logged.
            val invoker = CountdownSettingsInvoker(this)
            val mapped = selection.map(invoker.mapSettings())
            disposables.add(
                mapped.subscribeSingle(
                    { invoker.updateState()(it) },
                    { timber.log.Timber.e(it) }
                )
            )
        }
        // Always delegates, whether or not a load was started.
        return super.attachNavigator(navigator)
    }
}
