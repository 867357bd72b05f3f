/*
 * Turns a CheckoutSource into an analytics NavigationSource wrapped in CheckoutSourceViewModel,
 * and works only in that direction. Matching is by runtime type in declaration order, so the first
 * fitting is-branch wins. Any source not listed falls back to DeepLinkPage(null).
 */
package app.telterio

import checkout.CheckoutSourceViewModel
import app.checkout.DailyCheckoutSource
import app.checkout.MeditationsCheckoutSource
import checkout.PaywallDeepLinkCheckoutSource
import checkout.PlaylistCheckoutSource
import checkout.PodcastCheckoutSource
import org.quasania.presentation.analytics.ProfileSource
import checkout.SettingsCheckoutSource
import checkout.SubscriptionsOldCheckoutSource
import checkout.SubscriptionsSource
import javax.inject.Inject
import app.mapper.Mapper
import org.quasania.presentation.analytics.CheckoutSource
import org.quasania.presentation.analytics.ContentPage
import org.quasania.presentation.analytics.DeepLinkPage
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.PaywallPage
import org.quasania.presentation.analytics.PodcastPage
import org.quasania.presentation.analytics.ProfilePage
import org.quasania.presentation.analytics.SubscriptionsOldPage
import org.quasania.presentation.analytics.SubscriptionsPage

class CheckoutViewModelMapper @Inject constructor() : Mapper<CheckoutSource, CheckoutSourceViewModel> {

    override fun toViewModel(model: CheckoutSource): CheckoutSourceViewModel {
        // Settings, meditations and daily sources all become ContentPage("", false). Playlist
        // gives the same DeepLinkPage(null) as the fallback. For example, DailyCheckoutSource and
        // SettingsCheckoutSource map to pages built with identical arguments, so they cannot be
        // told apart after mapping.
        val source: NavigationSource = when (model) {
            is SettingsCheckoutSource -> ContentPage("", false)
            is MeditationsCheckoutSource -> ContentPage("", false)
            is ProfileSource -> ProfilePage
            is SubscriptionsSource -> SubscriptionsPage(null)
            is PodcastCheckoutSource -> PodcastPage
            is DailyCheckoutSource -> ContentPage("", false)
            is PlaylistCheckoutSource -> DeepLinkPage(null)
            is SubscriptionsOldCheckoutSource -> SubscriptionsOldPage
            is PaywallDeepLinkCheckoutSource -> PaywallPage("", false)
            else -> DeepLinkPage(null)
        }
        return CheckoutSourceViewModel(source)
    }

    override fun reverseMap(viewModel: CheckoutSourceViewModel): CheckoutSource {
        // Every call throws, so a CheckoutSource can never be recovered from a
        // CheckoutSourceViewModel.
        throw UnsupportedOperationException("This operation is not supported")
    }
}
