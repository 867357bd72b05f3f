/*
 * Routes navigation commands for two modes. Mode 0 casts each command to BaseSubscriptionInfoBar
 * and handles dismiss, details, store link and checkout; any other mode casts to SupportEvent and
 * handles back, support email and copy. Controller moves go through helpers given the
 * subscriptionInfoFragment id, while browser, email, clipboard and checkout actions go to the
 * global navigator. A command of the wrong type for the mode fails the cast with a
 * ClassCastException.
 */
package app.subscription.info

import android.net.Uri
import androidx.navigation.NavController
import checkout.SettingsCheckoutSource
import app.util3.navigateIfCurrentDestination as navigateFrom
import app.util3.popBackStackIfDestination as popBackStackFrom
import app.util3.popBackStackSafely as navigateBack
import app.flow3.Command
import app.flow3.Navigator
import app.globalactions.TelteRioGlobalDestination
import app.globalactions.CopyToClipboard
import app.globalactions.OpenWebBrowser
import app.globalactions.SendEmailToSupport
import app.navigation5.CompositeGlobalNavigator
import app.resources2.ResourceReader
import app.support.events.ContactSupport
import app.support.events.CopyText
import app.support.events.NavigateBack
import app.support.events.SupportEvent
import java.util.Locale
import org.koin.core.context.GlobalContext
import org.quasania.android.R

class SubscriptionNavigationHandler(
    private val navController: NavController?,
    private val mode: Int
) : Navigator {
    /**
     * Both are resolved from Koin's global context at construction, so Koin must already be
     * started when this object is created.
     */
    private val globalActionsNavigator: CompositeGlobalNavigator = GlobalContext.get().get()
    private val stringProvider: ResourceReader = GlobalContext.get().get()

    init {
        // mode 1 handles support events and always needs a controller
        if (mode == 1 && navController == null) {
            throw NullPointerException("navController")
        }
    }

    override fun navigate(command: Command) {
        if (mode == 0) {
            when (val event = command as BaseSubscriptionInfoBar) {
                is Dismiss -> {
                    // In mode 0 a null controller is allowed, and controller-based commands then
                    // do nothing.
                    navController?.popBackStackFrom(R.id.subscriptionInfoFragment)
                }
                is NavigateToSubscriptionDetails -> {
                    val directions = ActionSubscriptionInfoToDetails(event.user)
                    navController?.navigateFrom(R.id.subscriptionInfoFragment, directions)
                }
                is OpenGooglePlay -> {
                    val productId = event.productId
                    // For example, productId "ABC_1" is lowercased to "abc_1" before being
                    // formatted into the URL string. Locale.US keeps the lowercasing independent
                    // of the device locale.
                    val url = if (productId != null) {
                        stringProvider.getFormattedString(
                            R.string.google_play_subscription_url_product_id,
                            productId.lowercase(Locale.US)
                        )
                    } else {
                        stringProvider.getString(R.string.google_play_subscription_url)
                    }
                    // Opening the browser goes through the global navigator, not the nav
                    // controller.
                    globalActionsNavigator.navigate(OpenWebBrowser(Uri.parse(url)))
                }
                is TelteRio -> {
                    globalActionsNavigator.navigate(TelteRioGlobalDestination(SettingsCheckoutSource))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // Reached for every non-zero mode, not just 1.
            when (val event = command as SupportEvent) {
                is NavigateBack -> {
                    // In mode 1 the init check guarantees a controller here.
                    navController!!.navigateBack()
                }
                is ContactSupport -> {
                    // Passes a fixed string resource together with the address carried by the
                    // event.
                    globalActionsNavigator.navigate(
                        SendEmailToSupport(stringProvider.getString(R.string.waking_up), event.address)
                    )
                }
                is CopyText -> {
                    globalActionsNavigator.navigate(CopyToClipboard(event.label, event.text))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
