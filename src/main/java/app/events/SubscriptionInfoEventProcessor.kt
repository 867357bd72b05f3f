package app.events

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.subscription.info.BackClicked
import app.subscription.info.DetailsClicked
import app.subscription.info.Dismiss
import app.subscription.info.NavigateToSubscriptionDetails
import app.subscription.info.OpenGooglePlay
import app.subscription.info.TelteRio
import app.subscription.info.ViewLoaded
import app.serialization.SubscriptionSource
import io.reactivex.rxjava3.core.Flowable

/**
 * The subscription info screen's events: back closes the screen; the subscription row (as the
 * compiled EventReducer kind 3 decides) opens the offer for a free user, the store's subscription
 * page for a Google Play subscriber, the details for any other subscriber. The state stays as it is.
 */
class SubscriptionInfoEventProcessor : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        when (event) {
            BackClicked -> navigate(Dismiss)
            DetailsClicked -> (state as? ViewLoaded)?.user?.let { user ->
                navigate(
                    when {
                        !user.isSubscribed -> TelteRio
                        user.subscription.source == SubscriptionSource.ANDROID.id -> OpenGooglePlay(user.subscription.productId)
                        else -> NavigateToSubscriptionDetails(user)
                    },
                )
            }
        }
        return noChange<Any>()
    }
}
