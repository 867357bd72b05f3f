package app.di4

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import io.reactivex.rxjava3.core.Flowable

/** The subscription details screen's back button was pressed. */
object DetailsBackClicked : ComposableContent

/** Closes the subscription details screen. */
object CloseSubscriptionDetails : SubscriptionDetailsNavigationEvent()

/** The subscription details screen's events: back closes the screen; the state stays as it is. */
class SubscriptionDetailsEventProcessor : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        when (event) {
            DetailsBackClicked -> navigate(CloseSubscriptionDetails)
        }
        return noChange<Any>()
    }
}
