/*
 * Draws the subscription details screen and connects its view model to navigation. A Navigator
 * built here turns the view model's commands into a back-stack pop or an opened web page.
 * Attaching that navigator to the view model returns the state the column renders. Until that
 * state is loaded, only the back button and the heading show. After it loads, each present detail
 * becomes a line of text, and the manage link appears when the item allows it. Both clicks go to
 * the view model as events, not straight to navigation.
 */
package app.details

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.di4.CloseSubscriptionDetails
import app.di4.DetailsBackClicked
import app.di4.ManageSubscription
import app.di4.NavigateToWebApp
import app.di4.SubscriptionDetailsViewModel
import app.di4.ViewLoaded
import app.flow3.Command
import app.flow3.Navigator
import app.globalactions.OpenAuthenticatedWebView
import app.globalactions.OpenWebBrowser
import app.navigation5.CompositeGlobalNavigator
import app.navigationbutton.BackButton
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.typography.TypographyProvider
import app.util3.popBackStackIfDestination
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.quasania.android.R

/**
 * The subscription details screen in the app's theme: the plan, when it started, when it ends or
 * renews, its price and the auto-renew warning, as SubscriptionDetailsMapper words them, and the link to manage it
 * on the web where the mapper shows it; back closes it through [navController].
 */
@Composable
fun SubscriptionDetailsLambda(navController: NavController) {
    TypographyProvider.Provide {
        val model = koinViewModel<SubscriptionDetailsViewModel>()
        val globalActions = koinInject<CompositeGlobalNavigator>()
        // Keyed on navController, the same navigator object survives recompositions, so the
        // remember below, keyed on it, does not attach again each time; a new navController gives
        // a new navigator and a fresh attach.
        val navigator = remember(navController) {
            object : Navigator {
                override fun navigate(event: Command) {
                    // Any other command, and a close when the current destination is not this
                    // screen, leaves the back stack untouched.
                    if (event == CloseSubscriptionDetails) navController.popBackStackIfDestination(R.id.subscriptionDetailsFragment)
                    // With a token the page opens in the authenticated web view, without one in the browser.
                    if (event is NavigateToWebApp) {
                        globalActions.navigate(event.token?.let { OpenAuthenticatedWebView(event.url, it, true) } ?: OpenWebBrowser(Uri.parse(event.url)))
                    }
                }
            }
        }
        // attachNavigator runs once per view model and navigator pair; state stays null until the
        // returned LiveData first emits.
        val state by remember(model, navigator) { model.attachNavigator(navigator) }.observeAsState()
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
            BackButton { model.handleEvent(DetailsBackClicked) }
            Text(stringResource(R.string.subscription_details), style = typography.headline, color = colors.textPrimary)
            // While state is null or not ViewLoaded, such as Loading, the column ends here, so
            // only the back button and heading are drawn.
            val item = (state as? ViewLoaded)?.viewItem ?: return@Column
            // Null fields are dropped, so a missing date or price leaves no blank row; the rest
            // keep this order, each 8dp below the last.
            listOfNotNull(item.type, item.startDate, item.endDate, item.price, item.autoRenewInfo).forEach {
                Text(it, Modifier.padding(top = 8.dp), style = typography.body, color = colors.textPrimary)
            }
            // The tap only sends ManageSubscription; the event processor reads the token and asks
            // this navigator to open the page.
            if (item.isManageSubLinkVisible) {
                Text(stringResource(R.string.subscription_stripe_management), Modifier.padding(top = 16.dp), style = typography.body, color = colors.textSecondary)
                Text(
                    stringResource(R.string.subscription_stripe_management_action),
                    Modifier.clickable { model.handleEvent(ManageSubscription) }.padding(vertical = 8.dp),
                    style = typography.button, color = colors.textPrimary,
                )
            }
        }
    }
}
