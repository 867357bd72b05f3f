/*
 * Feeds the downloaded-courses screen. On the first navigator attach, it combines the
 * downloaded-courses flow with network state and pushes each combined value into the state through
 * ForwardingAction kind 0, while errors go to ErrorConsumer. Selections are handled by the
 * injected event processor.
 */
package app.course.events

import androidx.lifecycle.LiveData
import app.dispatch4.CombineFunction
import app.download.settings.WidgetCoursesFlowUseCase
import app.errors.ErrorConsumer
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.network.NetworkManager
import app.network.NetworkManagerImpl
import app.rx.RxSubscriber
import io.reactivex.rxjava3.core.Observable

class DownloadedCoursesViewModel(
    private val eventProcessor: DownloadedCoursesEventProcessor,
    val getRecentDownloadedCoursesUseCase: WidgetCoursesFlowUseCase,
    val domainMapper: DownloadedContentMapper,
    val networkManager: NetworkManager
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<NavigationEvent> {
        // Subscribe only while no state has been produced yet.
        if (state.value == null) {
            // Clearing first drops any earlier subscriptions before the new one is added.
            disposables.clear()

            // The cast requires the injected NetworkManager to be a NetworkManagerImpl, or it
            // throws ClassCastException.
            val combined = Observable.combineLatest(
                getRecentDownloadedCoursesUseCase.createFlowable(null),
                (networkManager as NetworkManagerImpl).networkState.observe(),
                CombineFunction(7, this)
            )
            disposables.add(
                RxSubscriber.subscribe(
                    combined,
                    ForwardingAction(this, 0),
                    ErrorConsumer(20)
                )
            )
        }

        return super.attachNavigator(navigator)
    }
}
