package app.events

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.subscription.info.BackClicked
import app.subscription.info.DetailsClicked
import app.subscription.info.Dismiss
import app.subscription.info.NavigateToSubscriptionDetails
import app.subscription.info.ViewLoaded
import io.reactivex.rxjava3.core.Flowable

/** The subscription info screen's events: back closes the screen, the details row opens the loaded user's details; the state stays as it is. */
class SubscriptionInfoEventProcessor : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        when (event) {
            BackClicked -> navigate(Dismiss)
            DetailsClicked -> (state as? ViewLoaded)?.let { navigate(NavigateToSubscriptionDetails(it.user)) }
        }
        return noChange<Any>()
    }
}
