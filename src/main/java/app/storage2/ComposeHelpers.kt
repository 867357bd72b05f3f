/*
 * Draws the subscription info screen from a SubscriptionInfoViewModel's LiveData state. The back
 * button and title are drawn first, then the status, the optional since and until dates, and a
 * single action row once a user is loaded. Clicks become BackClicked or DetailsClicked events, and
 * the attached navigator carries out where they lead.
 */
package app.storage2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow3.Navigator
import app.navigationbutton.BackButton
import app.subscription.info.BackClicked
import app.subscription.info.DetailsClicked
import app.subscription.info.SubscriptionInfoViewModel
import app.subscription.info.ViewLoaded
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.koin.compose.viewmodel.koinViewModel
import org.quasania.android.R

/** The subscription info screen that app.subscription.info.SubscriptionInfoLambda draws (kind 1). */
object ComposeHelpers {

    /**
     * The signed-in user's subscription: subscribed (with its start and end dates when known) or
     * not; its row opens a subscriber's details or a free user's offer, and back closes the screen, through
     * [navigator].
     */
    @Composable
    fun SubscriptionsScreen(viewModel: SubscriptionInfoViewModel?, navigator: Navigator) {
        // A view model passed in is used as given; only null falls back to one resolved from Koin.
        val model = viewModel ?: koinViewModel<SubscriptionInfoViewModel>()
        // The remember keys make a new model or navigator attach again. The delegate reads null
        // before the first emission.
        val state by remember(model, navigator) { model.attachNavigator(navigator) }.observeAsState()
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
            // Back and the title come before the null check, so they show, and back works, while
            // the user is loading.
            BackButton { model.handleEvent(BackClicked) }
            Text(stringResource(R.string.account_subscription), style = typography.headline, color = colors.textPrimary)
            // Only the Column's remaining content is skipped until the state is ViewLoaded.
            val user = (state as? ViewLoaded)?.user ?: return@Column
            val status = if (user.isSubscribed) R.string.account_subscribed else R.string.account_not_subscribed
            Text(stringResource(status), style = typography.subtitle, color = colors.textPrimary)
            // The since line needs both a subscription and a non-empty startDate. An empty date
            // string hides it rather than showing a blank date.
            if (user.isSubscribed && user.subscription.startDate.isNotEmpty()) {
                Text(stringResource(R.string.subscription_info_since, user.subscription.startDate), style = typography.body, color = colors.textSecondary)
            }
            // The until line depends only on isShowingSubscriptionEndDate; endDate itself is not
            // checked here.
            if (user.isShowingSubscriptionEndDate) {
                Text(stringResource(R.string.subscription_info_until, user.subscription.endDate), style = typography.body, color = colors.textSecondary)
            }
            // Both labels send the same DetailsClicked event. clickable comes before padding, so
            // the 12 dp padding above and below is tappable too.
            Text(
                stringResource(if (user.isSubscribed) R.string.subscription_details else R.string.subscription_info_subscribe),
                Modifier.fillMaxWidth().clickable { model.handleEvent(DetailsClicked) }.padding(vertical = 12.dp),
                style = typography.body,
                color = colors.textPrimary,
            )
        }
    }
}
