/*
 * Draws the reset confirmation from its view model's state and routes the view model's commands to
 * the dialog. The state comes from the LiveData that attachNavigator returns. The first load
 * checks the user's intro course enrollment and passes the result to ResetContentViewUpdater, or
 * on error to ResetContentViewLoadFailUpdater. Clicks go back to the view model as events, except
 * cancel, which closes the dialog directly.
 */
package app.resetcontent.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow3.Command
import app.flow3.Navigator
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R

/**
 * The reset confirmation: what the reset does (the intro course's text as the user's intro course
 * variant has it), its action and cancel; [onDismiss] closes it, also once the reset is done.
 */
@Composable
fun ResetContentConfirmationScreen(args: ResetContentConfirmationDialogArgs, onDismiss: () -> Unit) {
    val viewModel = koinViewModel<ResetContentViewModel>()
    // Only the two commands that end the flow close the dialog; any other command is ignored. It
    // is remembered per onDismiss, so recompositions reuse one navigator.
    val navigator = remember(onDismiss) {
        object : Navigator {
            override fun navigate(event: Command) {
                if (event is ResetAllContentCompleted || event is NavigateToCaldeLixPack) onDismiss()
            }
        }
    }
    // Attaching happens once per view model and navigator pair, not on each recomposition.
    val state by remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
    DisposableEffect(viewModel, args) {
        // Loads only when the view model has no state yet, so a view model that kept its state
        // does not query again. Results are delivered on the main thread, and the subscription
        // ends when the effect leaves.
        val load = if (viewModel.state.value != null) null else viewModel.isUserEnrolledInIC3VariantUseCase.observeEnrollment()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResetContentViewUpdater(viewModel, args.resetContentType), ResetContentViewLoadFailUpdater(viewModel, args.resetContentType))
        onDispose { load?.dispose() }
    }
    // Until the state is an ItemType, nothing is drawn.
    val shown = state as? ItemType ?: return
    val item = shown.viewItem
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Column(Modifier.fillMaxWidth().background(colors.background).padding(16.dp)) {
        Text(item.title, style = typography.headline, color = colors.textPrimary)
        Text(item.description, Modifier.padding(vertical = 8.dp), style = typography.body, color = colors.textSecondary)
        if (shown is NoInternetConnection) {
            Text(stringResource(R.string.reset_content_no_connection), style = typography.body, color = colors.error)
            Text(
                stringResource(R.string.reset_content_ok),
                Modifier.clickable { viewModel.handleEvent(DismissNoInternetDialog(item)) }.padding(vertical = 8.dp),
                style = typography.button, color = colors.textPrimary
            )
        } else {
            // Disabled while the view item shows loading, so a reset in progress cannot be started
            // twice from here.
            Button(onClick = { viewModel.handleEvent(ResetClicked) }, enabled = !item.isShowLoading) { Text(item.actionText) }
            Text(
                stringResource(R.string.reset_content_cancel),
                Modifier.clickable(onClick = onDismiss).padding(vertical = 8.dp),
                style = typography.button, color = colors.textPrimary
            )
        }
    }
}
