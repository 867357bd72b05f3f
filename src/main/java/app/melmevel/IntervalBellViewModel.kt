package app.melmevel

import androidx.lifecycle.f0_2
import app.action2.SwitchFunction
import app.completion.CompletionFunction
import app.content9.MeditationSelector
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.mapper.Mapper
import app.rx.FlatMapSingle
import app.util3.subscribeSingle
import quavevia.ExperimentClient

class IntervalBellViewModel(
    override val eventProcessor: ExperimentClient,
    val strategy: MeditationSelector,
    val domainMapper: Mapper<Any?, Any?>,
) : BaseViewModel() {

    override fun attachNavigator(navigator: Navigator): f0_2 {
        // Loading happens only while state is empty, so re-attaching a navigator keeps the loaded
        // state and its subscriptions.
        if (state.d() == null) {
            disposables.clear()

            // Each settings value is mapped to ViewLoaded by handler kind 0, then stored in state
            // by kind 1.
            val settingsSource = strategy.settings().t()
            val loadHandler = IntervalBellActionHandler(this, 0)
            val function = CompletionFunction(20, loadHandler)
            val mapped = FlatMapSingle(
            settingsSource,
            function,
            1
        )

            val stateHandler = IntervalBellActionHandler(this, 1)
            val function1 = CompletionFunction(21, stateHandler)
            val errorHandler = SwitchFunction(24)
            val function2 = CompletionFunction(22, errorHandler)
            val disposable = subscribeSingle(mapped, function1, function2)
            disposables.add(disposable)
        }
        return super.attachNavigator(navigator)
    }

}
