/*
 * Reacts to a loaded value for HomeNavigationController, with kind choosing among three inputs: a
 * saved-session list, an optional user, or an optional collection. Each branch casts its argument
 * to the type its kind expects, navigates or opens a link as a side effect, and returns Unit.
 */
package app.home.navigation

import android.net.Uri
import app.collections.CollectionModel
import app.source.DeeplinkSource
import app.globalactions.Collection2
import app.globalactions.SaveSessionDestination
import app.home.deeplink.DeferredAction
import app.library.SavedSession
import app.navigation.extensions.openInBrowser
import app.serialization.SubscriptionSource
import app.serialization.UserModel
import app.util.optional.Optional2
import java.util.Locale
import org.quasania.android.R
import org.quasania.presentation.analytics.DeepLinkOrigin

class ResultCallback : (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val host: HomeNavigationController
    @JvmField val key: String?

    constructor(host: HomeNavigationController, key: String?, kind: Int) {
        this.kind = kind
        this.host = host
        this.key = key
    }

    /**
     * This constructor always builds the user-handling kind 1.
     */
    constructor(key: String?, host: HomeNavigationController) {
        kind = 1
        this.key = key
        this.host = host
    }

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val savedSessions = o as List<*>
            val navigator = host.globalActionsNavigator
            // True when no saved session carries this id.
            val isNotSaved = savedSessions.none { (it as SavedSession).id == key }
            navigator.navigate(SaveSessionDestination(key, isNotSaved))
            Unit
        }
        1 -> {
            val user = (o as Optional2<*>).getOrNull() as UserModel?
            if (user == null) {
                Unit
            } else {
                // The key is matched to a DeeplinkSource name ignoring case, so any letter case
                // finds the same source; a null or unmatched key falls back to OTHER.
                val source = if (key != null) {
                    DeeplinkSource.all.firstOrNull { it.name.equals(key, ignoreCase = true) }
                        ?: DeeplinkSource.OTHER
                } else {
                    DeeplinkSource.OTHER
                }
                // Unsubscribed users are sent to subscribe with that source; subscribed users go
                // to the home graph first, then get a follow-up chosen by subscription platform.
                if (!user.isSubscribed()) {
                    host.subscribeFromDeepLink(source)
                } else {
                    val strings = host.stringProvider
                    val userViewItem = host.userMapper.map(user)
                    host.selectNavigationItem(R.id.home_nav_graph)
                    val subscription = userViewItem.subscription
                    // Only a platform equal to the ANDROID source id opens the subscription URL in
                    // the browser; the product id is lowercased with Locale.US so the URL does not
                    // depend on the device locale's case rules.
                    if (subscription.platform == SubscriptionSource.ANDROID.id) {
                        val productId = subscription.productId
                        val url = if (productId != null) {
                            strings.getFormattedString(
                                R.string.google_play_subscription_url_product_id,
                                productId.lowercase(Locale.US)
                            )
                        } else {
                            strings.getString(R.string.google_play_subscription_url)
                        }
                        openInBrowser(host.activity, Uri.parse(url))
                    } else {
                        HomeNavigationController.navigateHomeDelayed(host, DeferredAction(29, userViewItem, host), 3)
                    }
                }
                Unit
            }
        }
        else -> {
            // Navigates only when the Optional2 holds a collection; an empty one just returns
            // Unit.
            if (((o as Optional2<*>).getOrNull() as CollectionModel?) != null) {
                host.globalActionsNavigator.navigate(Collection2(key, DeepLinkOrigin))
            }
            Unit
        }
    }
}
