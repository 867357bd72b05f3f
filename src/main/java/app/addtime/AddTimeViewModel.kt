package app.addtime

import androidx.lifecycle.LiveData
import app.content9.MeditationSelector
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.functions5.SwitchFunction2
import quavevia.ExperimentClient
import app.reactive.Single
import app.util3.subscribeSingle
import app.lambdas4.CaseDispatcher as Dispatcher

class AddTimeViewModel(
    private val eventProcessor: ExperimentClient,
    private val strategy: MeditationSelector,
    private val domainMapper: AddTimeSettingsMapper
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        // Loading runs only while no state has been set, so reattaching a navigator, for example
        // after a configuration change, keeps the current screen state.
        if (state.value == null) {
            // Old subscriptions are cleared first so that two loads cannot race to set the state.
            disposables.clear()
            disposables.add(
                subscribeSingle(
                    Single.zip(
                        strategy.current().toSingle(),
                        strategy.content,
                        FunctionAdapter(
                            0,
                            SwitchFunction2(
                                3,
                                this
                            )
                        )
                    ),
                    FunctionAdapter(
                        1,
                        AddTimeEventHandler(
                            this,
                            0
                        )
                    ), FunctionAdapter(2, Dispatcher(1))
                )
            )
        }
        return super.attachNavigator(navigator)
    }
}
