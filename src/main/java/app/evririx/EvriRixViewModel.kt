/*
 * Starts a device network diagnosis when the screen attaches with no loaded state. Each result is
 * logged as an analytics event, mapped by EvriRixMapper and published as ViewLoaded. Errors are
 * only logged through Timber, so the state stays empty and a later attach runs the diagnosis
 * again.
 */
package app.evririx

import androidx.lifecycle.f0_2
import app.analytics.AnalyticsTracker
import app.eventprocessing.EvriRixEventProcessor
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.network2.DeviceNetworkDiagnostics
import org.quasania.android.analytics.events.DisplayEvriRix
import timber.log.Timber

class EvriRixViewModel(
    private val eventProcessor: EvriRixEventProcessor,
    val domainMapper: EvriRixMapper,
    private val networkConditionsDiagnoser: DeviceNetworkDiagnostics,
    val eventLogger: AnalyticsTracker,
) :
    BaseViewModel() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): f0_2<ComposableScope> {
        // The diagnosis runs only while no state has been loaded yet
        if (state.d() == null) {
            // Drops subscriptions kept from an earlier attach before adding the new one.
            disposables.clear()
            val d = networkConditionsDiagnoser.diagnose()
            disposables.add(
                d
                    .map {
                        // Logging sits inside map, so it runs once per emitted result and before
                        // mapping.
                        eventLogger.analytics.logEvent(DisplayEvriRix(it))
                        domainMapper.d(it)!!
                    }
                    .subscribe(
                        { state.j(ViewLoaded(it!!)) },
                        Timber.Forest::e
                    )
            )
        }
        // Delegates to the base class on every attach, whether or not a diagnosis started.
        return super.attachNavigator(navigator)
    }
}
