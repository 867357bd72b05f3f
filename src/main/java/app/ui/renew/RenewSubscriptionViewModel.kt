/*
 * View model for the renew-subscription screen that exposes the injected client as its event
 * processor. When a navigator is attached, it builds the view item through the mapper and wraps it
 * in ViewLoaded before the base class handles the attach.
 */
package app.ui.renew

import androidx.lifecycle.f0_2
import quavevia.ExperimentClient
import app.mapper.Mapper
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator

internal class RenewSubscriptionViewModel(
    private val eventProcessor: ExperimentClient,
    private val domainMapper: Mapper<Void, RenewSubscriptionViewItem>
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): f0_2<ComposableScope> {
        // The view item is published only once, when there is no state yet
        if (state.d() == null) {
            // If the mapper returns null, the !! throws NullPointerException before anything is
            // wrapped in ViewLoaded.
            val viewItem = domainMapper.createViewItem(null)!!
            state.j(ViewLoaded(viewItem))
        }
        return super.attachNavigator(navigator)
    }
}
