/*
 * Composable that draws whatever AccountViewState the flow currently holds and turns each row tap
 * into an AccountNavigationEvent passed to eventDispatcher. It keeps no state of its own and does
 * no work on a tap, so the caller decides what every event does. A null state is valid: the screen
 * still shows its rows, only without the e-mail.
 */
package org.quasania.android.main.menu.account

import account.AccountNavigationEvent
import account.NavigateBack
import account.OpenDisplaySettings
import account.OpenDownloadSettings
import account.OpenEditProfile
import account.OpenResetContent
import account.OpenFitnessSettings
import account.OpenSubscriptionInfo
import account.LogoutClicked
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigationbutton.BackButton
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import kotlinx.coroutines.flow.StateFlow
import navigation.NavigationHelpers.MenuRow
import org.quasania.android.R

/**
 * The account screen: the signed-in user's e-mail, then the rows that open the edit profile,
 * subscription, display and download settings screens, and Log out.
 */
@Composable
fun AccountScreen(viewModel: StateFlow<AccountViewState?>, eventDispatcher: (AccountNavigationEvent) -> Unit) {
    // Each new value on the flow recomposes the screen; null stands for no user read or signed in.
    val state by viewModel.collectAsState()
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls along with it.
    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        BackButton { eventDispatcher(NavigateBack) }
        Text(stringResource(R.string.menu_account), style = typography.headline, color = colors.textPrimary)
        // The e-mail line is only composed once a state exists, so the rows below shift down when
        // it arrives.
        state?.let { Text(it.email, style = typography.subtitle, color = colors.textSecondary) }
        MenuRow(stringResource(R.string.account_edit_profile), null) { eventDispatcher(OpenEditProfile) }
        // With a null state the safe call yields null, and null == true is false, so the row reads
        // not subscribed until a state with isSubscribed true comes in.
        val subscription = if (state?.isSubscribed == true) R.string.account_subscribed else R.string.account_not_subscribed
        MenuRow(stringResource(R.string.account_subscription), stringResource(subscription)) { eventDispatcher(OpenSubscriptionInfo) }
        MenuRow(stringResource(R.string.account_display_settings), null) { eventDispatcher(OpenDisplaySettings) }
        MenuRow(stringResource(R.string.account_download_settings), null) { eventDispatcher(OpenDownloadSettings) }
        // The reset content and fitness settings rows send their own events like the others,
        // OpenResetContent and OpenFitnessSettings.
        MenuRow(stringResource(R.string.account_reset_content), null) { eventDispatcher(OpenResetContent) }
        MenuRow(stringResource(R.string.account_fitness_settings), null) { eventDispatcher(OpenFitnessSettings) }
        // Tapping Log out only sends LogoutClicked; nothing here asks for confirmation or waits
        // for a result.
        MenuRow(stringResource(R.string.account_log_out), null) { eventDispatcher(LogoutClicked) }
    }
}
