/*
 * Drives a lesson screen whose events go to the injected FeatureReducer. When a navigator is
 * attached and stateData.d() still gives null, it builds one stream from the fitness permission
 * status and the app state manager's changes. StateCombiner merges the two, StateConsumer receives
 * each result, and ErrorConsumer handles failures. The resulting subscription is handed to
 * disposables.a, and the base class then attaches the navigator.
 */
package events

import adapters.ErrorConsumer
import adapters.LambdaAdapter
import androidx.lifecycle.f0_2
import app.state2.AppStateManager
import appstate.DefaultAppStateManager
import combiners.StateCombiner
import consumers.StateConsumer
import searchfilter.ui.FeatureReducer
import fitness2.ObserveFitnessState
import io.reactivex.rxjava3.core.Flowable
import app.healthconnect2.HealthConnectManager
import qw.w0_2
import subscriptions.RxSubscriptions
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator

class LessonViewModel(
    private val eventProcessor: FeatureReducer,
    private val getFitnessPermissionStatusUseCase: ObserveFitnessState,
    private val appStateManager: AppStateManager,
    private val googleHealthManager: HealthConnectManager,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): f0_2 {
        // subscribe only while no state has been published yet
        if (stateData.d() == null) {
            disposables.d()
            val fitnessStatus: w0_2 = getFitnessPermissionStatusUseCase.observe(null)
            // The cast throws ClassCastException unless the injected manager is a
            // DefaultAppStateManager.
            val appStates = (appStateManager as DefaultAppStateManager).observeChanges()
            val combiner = StateCombiner(10, this)
            // combineLatest of the fitness status and the app state
            val states = g_2.i(fitnessStatus, appStates, LambdaAdapter(combiner, 22))
            val renderer = StateConsumer(this, 2)
            val onNext = LambdaAdapter(renderer, 23)
            val errorHandler = ErrorConsumer(6)
            // The subscription that RxSubscriptions returns is kept through disposables.a.
            disposables.a(RxSubscriptions.subscribe(states, onNext, LambdaAdapter(errorHandler, 24)))
        }
        // The base attach runs whether or not a subscription was made here, and its result is
        // returned unchanged.
        return super.attachNavigator(navigator)
    }
}
