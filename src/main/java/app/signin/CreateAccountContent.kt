/*
 * Draws the create account landing from the presenter's LiveData state and routes its commands
 * through a local navigator. Nothing is drawn until the state is ViewLoaded. The title area is the
 * logo or a welcome text, chosen by the item's experiment flag. Three buttons share one loading
 * gate, which combines the item's own isLoading with the navigator's flag. The navigator's flag is
 * set by CompletionScreenItem commands, and the navigator also turns NavigateToSignIn into the
 * sign-in navigation. Each click is wrapped in LoginClickAction with the current item before its
 * action runs.
 */
package app.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.flow3.Command
import app.flow3.Navigator
import app.login.ui.LoginClickAction
import app.login.ui.NavigationAction
import app.navigation.actions.ActionGlobalSignInNavGraph
import app.theme.AppTheme
import app.util3.navigateIfCurrentDestination
import org.quasania.android.R
import org.quasania.presentationFeatures.createaccount.CreateAccountFragment

/**
 * The create account screen (ComposeScreens.LoginPromptScreen's landing): Continue with email opens sign-in for a new
 * account, Log in sign-in for an existing one, Continue with Google Google's sign-in (the fragment's handler); all are
 * dropped while the screen loads, as while Google's sign-in is up.
 */
@Composable
fun CreateAccountContent(fragment: CreateAccountFragment) {
    AppTheme {
        // The presenter is owned by the fragment, not created here, so it lives as long as the
        // fragment.
        val viewModel = fragment.presenter
        // remember keeps a single navigator across recompositions. Its isLoading state would reset
        // to false if a new one were built on each pass.
        val navigator = remember { CreateAccountNavigator(fragment.findNavController()) }
        // Keyed on the view model, attachNavigator runs once per presenter rather than on every
        // recomposition, and its LiveData is observed as Compose state.
        val state = remember(viewModel) { viewModel.attachNavigator(navigator) }.observeAsState()
        // Before the first ViewLoaded this returns from AppTheme's content, so not even the
        // background is drawn.
        val item = (state.value as? ViewLoaded)?.viewItem ?: return@AppTheme
        // Either source turns loading on. For example, item.isLoading false with the navigator's
        // flag true still disables all three buttons.
        val isLoading = item.isLoading || navigator.isLoading.value
        Column(
            Modifier.fillMaxSize().background(AppTheme.colors.background).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This and the spacer further down take equal shares of the free height. That centres
            // the title and buttons and pushes the have-account row to the bottom.
            Spacer(Modifier.weight(1f))
            // The optimized landing (the account-creation experiment) leads with the logo, the other with its title.
            if (item.isEnrolledInOptimizedLanding) {
                Image(painterResource(R.drawable.waking_up_logo), null, Modifier.width(202.dp), colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary))
            } else {
                Text(stringResource(R.string.welcome_to_waking_up), color = AppTheme.colors.textPrimary, style = AppTheme.typography.heading)
            }
            Text(
                stringResource(R.string.create_an_account_to_get_started),
                color = AppTheme.colors.textSecondary, style = AppTheme.typography.body, textAlign = TextAlign.Center,
            )
            // Continue with email and Log in differ only in their arguments: NavigationAction
            // index 1 with final argument 0 here, index 0 with final argument 1 on Log in.
            Button(
                enabled = !isLoading,
                onClick = { LoginClickAction(item, NavigationAction(viewModel, 1), 0).invoke() },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.continue_with_email)) }
            OutlinedButton(
                enabled = !isLoading,
                onClick = { LoginClickAction(item, { fragment.signInHandler?.signIn() }, 0).invoke() },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.continue_with_google)) }
            Spacer(Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.have_account), color = AppTheme.colors.textTertiary, style = AppTheme.typography.body)
                // Log in obeys the same isLoading gate as the two upper buttons.
                TextButton(enabled = !isLoading, onClick = { LoginClickAction(item, NavigationAction(viewModel, 0), 1).invoke() }) {
                    Text(stringResource(R.string.login))
                }
            }
        }
    }
}

/**
 * The create account screen's navigator: sign-in opens for a new or an existing account while this screen is current;
 * the screen loads while Google's sign-in is up.
 */
class CreateAccountNavigator(private val navController: NavController) : Navigator {
    /**
     * As Compose state, a change made in navigate recomposes the screen, which reads this value
     * for the buttons' enabled flag.
     */
    val isLoading = mutableStateOf(false)

    /**
     * The two checks are independent ifs, and any other command is ignored.
     */
    override fun navigate(event: Command) {
        if (event is CompletionScreenItem) isLoading.value = event.isLoading
        if (event is NavigateToSignIn) {
            // The create account destination id goes to the helper along with the action, which
            // carries isExistingUser for the sign-in graph.
            navController.navigateIfCurrentDestination(R.id.createAccountFragment, ActionGlobalSignInNavGraph(event.isExistingUser))
        }
    }
}
