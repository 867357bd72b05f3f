/*
 * Draws the signed-out start screen and checks, on entry, whether a forced logout is pending. The
 * effect reads the forced-logout flag once. Only when the flag is true does it store false and
 * then open the logout alert, so the alert shows once per forced logout. Both buttons navigate
 * only while authFragment is the current destination.
 */
package app.auth.state

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.navigation.actions.ActionGlobalSignInNavGraph
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util3.navigateIfCurrentDestination
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl

/**
 * The auth screen, the signed-out start (SignUp): after a forced logout its flag is taken back and the logout alert
 * opens (AuthState.LogoutRequested, NavigationEffectHandler 4). Log in opens sign-in for an existing account,
 * Create account the create account screen.
 */
@Composable
fun AuthenticationContent() {
    val view = LocalView.current
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val forcedLogout = koinInject<IsForcedLogoutInProgressCacheImpl>()
    // Keyed on Unit, the effect runs once while this content stays composed; onDispose drops the
    // subscription so no navigation fires after the screen leaves.
    DisposableEffect(Unit) {
        // Only the flag's current value is read, not later changes; a missing or false value ends
        // the chain without navigating.
        val subscription = forcedLogout.observe().firstElement()
            .filter { it.getOrNull() == true }
            .flatMapSingle { forcedLogout.add(false).toSingleDefault(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This runs on the main thread and only after false has been stored, so
                // re-entering the screen does not reopen the alert; an error ends the check
                // without navigating.
                view.findNavController().navigateIfCurrentDestination(
                    R.id.authFragment, ActionOnlyNavDirections(R.id.action_authFragment_to_logoutAlertFragment),
                )
            }, {})
        onDispose { subscription.dispose() }
    }
    // The weights split the spare height: equal 1f spacers put the logo midway above the text, and
    // the 0.3f spacer lifts the buttons off the bottom.
    Column(
        Modifier.fillMaxSize().background(colors.background).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))
        // The empty description marks the logo as decoration; the tint follows the theme's primary
        // text color.
        Image(painterResource(R.drawable.ic_wakingup_logo), "", Modifier.height(130.dp), colorFilter = ColorFilter.tint(colors.textPrimary))
        Spacer(Modifier.weight(1f))
        Text(stringResource(R.string.auth_signed_out), style = typography.body, color = colors.textPrimary, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        Button(onClick = {
            view.findNavController().navigateIfCurrentDestination(R.id.authFragment, ActionGlobalSignInNavGraph(true))
        }) { Text(stringResource(R.string.login)) }
        // AuthState.CreateAccount (NavigationEffectHandler 4): a new account.
        OutlinedButton(onClick = {
            view.findNavController().navigateIfCurrentDestination(
                R.id.authFragment, ActionOnlyNavDirections(R.id.action_authFragment_to_createAccountNavGraph),
            )
        }) { Text(stringResource(R.string.create_account)) }
        Spacer(Modifier.weight(0.3f))
    }
}
