/*
 * Shows a confirmation code form driven by ConfirmationCodeViewModel: its observed state decides
 * what is drawn, and typing, Resend and Close go back to it as events through handleEvent.
 * Navigation comes back through a local Navigator, which turns CloseScreen and NavigateBack into
 * onClose and drops every other command. The navigator is attached before load runs. Nothing is
 * drawn until the state is ViewLoaded. A code passed in is sent to the view model as if it had
 * been typed.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.confirmationcode.CloseClicked
import app.confirmationcode.CloseScreen
import app.confirmationcode.ConfirmationCodeViewModel
import app.confirmationcode.NavigateBack
import app.confirmationcode.ResendClicked
import app.confirmationcode.TextInputChanged
import app.confirmationcode.ViewLoaded
import app.flow3.Command
import app.flow3.Navigator
import app.theme.AppTheme
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeSource

/**
 * The confirmation code form for [email]: the code field (a complete code signs in at once), the
 * error, Resend and Close. [code] is a code already at hand (none here); closing calls [onClose].
 */
@Composable
fun ConfirmationCodeScreen(email: String, userId: String?, source: ConfirmationCodeSource, code: String?, onClose: () -> Unit) {
    val viewModel = koinViewModel<ConfirmationCodeViewModel>()
    // Keyed on onClose so that a new callback gets a new navigator; a kept navigator would go on
    // calling the old onClose.
    val navigator = remember(onClose) {
        object : Navigator {
            override fun navigate(event: Command) {
                if (event == CloseScreen || event == NavigateBack) onClose()
            }
        }
    }
    // attachNavigator hands back the state that is observed; the value is null until the first
    // emission, and both keys make it attach again if either changes.
    val state = remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
    // Keyed on viewModel only, so load runs once per view model, and a change of email, userId or
    // source alone does not load again.
    LaunchedEffect(viewModel) { viewModel.load(email, userId, source) }
    // Returning here draws nothing, and it also means the effect below is only composed, and a
    // given code only sent, once the state is loaded.
    val item = (state.value as? ViewLoaded)?.viewItem ?: return
    // Sent again whenever code changes; a null code sends nothing.
    LaunchedEffect(code) { code?.let { viewModel.handleEvent(TextInputChanged(it)) } }
    Column(
        Modifier.fillMaxSize().background(AppTheme.colors.background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.confirmation_code_title, item.email), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        // Disabled while loading, so the code can't change while a request is running.
        OutlinedTextField(
            value = item.codeInput,
            onValueChange = { viewModel.handleEvent(TextInputChanged(it)) },
            label = { Text(stringResource(R.string.confirmation_code_hint)) },
            enabled = !item.isLoadingVisible,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        item.errorMessage?.let { Text(it, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body) }
        if (item.isResendVisible) {
            TextButton(enabled = !item.isLoadingVisible, onClick = { viewModel.handleEvent(ResendClicked) }) {
                Text(stringResource(R.string.confirmation_code_resend))
            }
        }
        // Close is only an event; the screen closes when the view model answers with CloseScreen
        // or NavigateBack through the navigator above.
        TextButton(onClick = { viewModel.handleEvent(CloseClicked) }) { Text(stringResource(R.string.close)) }
    }
}
