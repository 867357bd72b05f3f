/*
 * Shows the open access trial dialog from the view model's state LiveData. When that state has no
 * value, the screen posts a loading state and subscribes to the repository, then posts a loaded
 * state at the first present value. Either state shows the dialog with its view item, and the
 * confirm button posts a null event to the view model.
 */
package app.ui.openaccesstrial

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import app.coroutines.action.CallbackEventHandler
import app.coroutines.action.LoadingState
import app.coroutines.action.OpenAccessTrialViewModel
import app.coroutines.action.ViewLoadedState
import app.coroutines.action.ViewState
import app.theme.LocalDimensions
import app.ui.typography.LocalIsDarkTheme
import org.koin.androidx.compose.koinViewModel
import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialViewItem
import timber.log.Timber

@Composable
public fun OpenAccessTrialScreen(
    viewModel: OpenAccessTrialViewModel = koinViewModel(),
    navigator: CallbackEventHandler,
    viewItem: OpenAccessTrialViewItem,
) {
    val stateHolder = viewModel.state
    // Loading starts only once; later recompositions reuse the stored state.
    if (stateHolder.value == null) {
        // Posts the loading state so the dialog shows before the repository answers.
        stateHolder.postValue(LoadingState(viewItem))
        val disposables = viewModel.disposables
        // Clearing first leaves this subscription as the only one held.
        disposables.clear()
        // firstOrError takes the first present value; if the stream completes empty, Timber logs
        // the error instead.
        val firstResult = viewModel.repository.observe(null)
            .filter { it.isPresent }
            .firstOrError()
        disposables.add(
            firstResult.subscribe(
                { viewModel.state.postValue(ViewLoadedState(viewItem)) },
                Timber.Forest::e,
            ),
        )
    }
    // observeAsState gives null until the LiveData holds a value, and then nothing is drawn.
    val liveData: ViewState? = viewModel.attachNavigator(navigator).observeAsState().value
    if (liveData is LoadingState || liveData is ViewLoadedState) {
        val viewItem1 = liveData.viewItem
        // Keyed on the view model, the dismiss lambda survives recomposition.
        val composerState: () -> Unit = remember(viewModel) {
            { viewModel.postEvent(null) }
        }
        OpenAccessTrialContent(viewItem = viewItem1, onDismiss = composerState)
    }
}

@Composable
internal fun OpenAccessTrialContent(viewItem: OpenAccessTrialViewItem, onDismiss: () -> Unit = {}) {
    val modifier = Modifier.semantics(mergeDescendants = true) {}
    // onDismissRequest does nothing, so outside taps and back are ignored and only the button
    // calls onDismiss; the container is a fixed colour in dark theme and white otherwise.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(viewItem.buttonText) }
        },
        modifier = modifier,
        title = { Text(viewItem.title) },
        text = { Text(viewItem.description) },
        shape = RoundedCornerShape(LocalDimensions.current.cornerRadius),
        containerColor = if (LocalIsDarkTheme.current) Color(4282532418L) else Color.White,
    )
}
