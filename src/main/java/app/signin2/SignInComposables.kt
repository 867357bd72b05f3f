/*
 * Draws the sign-in form from the view model's LiveData state. It attaches the navigator, asks the
 * view model to load once with the autoSignIn flag, and then renders only a ViewLoaded item.
 * Typing and Continue are sent back as events, and the screen changes only when the view model
 * emits a new item.
 */
package app.signin2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth3.BackgroundColorMapper
import app.auth3.SignInAction
import app.auth3.SignInViewModel
import app.auth3.ViewLoaded
import app.flow3.Navigator
import app.theme.AppTheme
import org.quasania.android.R

/**
 * The form is a member of this object, so callers reach it as SignInComposables.signInScreen.
 */
object SignInComposables {
    /**
     * The sign-in form: the email field, what stops a sign-in (no connection, an error) and
     * Continue, which sends the login code while the email is valid and the device is online.
     */
    @Composable
    fun signInScreen(viewModel: SignInViewModel, navigator: Navigator, autoSignIn: Boolean) {
        // Keyed on both the view model and the navigator, so passing a new navigator attaches
        // again, while plain recomposition does not.
        val state = remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
        // LaunchedEffect keyed on the view model runs load once for each view model. A
        // recomposition, or a change in autoSignIn alone, does not reload.
        LaunchedEffect(viewModel) { viewModel.load(autoSignIn) }
        // Returns from the whole composable, so the screen stays blank until the first ViewLoaded.
        val item = (state.value as? ViewLoaded)?.viewItem ?: return
        Column(
            Modifier.fillMaxSize().background(AppTheme.colors.background).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(item.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.playerTitle)
            if (item.isSubtitleVisible) Text(item.subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            OutlinedTextField(
                value = item.emailInput.text,
                onValueChange = { viewModel.handleEvent(BackgroundColorMapper(it)) },
                label = { Text(item.emailInput.placeholder) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            if (!item.isConnected) Text(item.noInternetMessage, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            // An empty errorMessage means there is no error to show.
            if (item.errorMessage.isNotEmpty()) Text(item.errorMessage, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            // Both conditions must hold: the item must allow sign-in and must not be loading.
            Button(
                enabled = item.isSignInEnabled() && !item.isLoading,
                onClick = { viewModel.handleEvent(SignInAction.ContentProgress) },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.btn_continue)) }
        }
    }
}
