package app.di4

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.resources2.ResourceReader
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.R
import org.quasania.android.cache.auth.AuthCacheImpl

/** The subscription details screen's back button was pressed. */
object DetailsBackClicked : ComposableContent

/** The subscription details screen's link to manage the subscription on the web. */
object ManageSubscription : ComposableContent

/** Closes the subscription details screen. */
object CloseSubscriptionDetails : SubscriptionDetailsNavigationEvent()

/**
 * The subscription details screen's events: back closes the screen; the manage link opens the web page where the
 * subscription is managed, with the signed-in user's token. The state stays as it is.
 */
class SubscriptionDetailsEventProcessor(
    private val authCache: AuthCacheImpl,
    private val stringProvider: ResourceReader,
) : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        when (event) {
            DetailsBackClicked -> navigate(CloseSubscriptionDetails)
            ManageSubscription -> return authCache.observe().take(1).flatMap { token ->
                val url = stringProvider.getFormattedString(R.string.mobile_redirect_subscription_url, "app.example")
                navigate(NavigateToWebApp(url, token.getOrNull()))
                noChange<Any>()
            }
        }
        return noChange<Any>()
    }
}
