/*
 * Shows the add time sheet and hands its taps to an AddTimeViewModel taken from Koin. The sheet's
 * onClose is wrapped as the view model's navigator, and attaching that navigator yields the
 * LiveData the sheet draws from. Picker taps and the Done button reach the view model only as
 * events, and the sheet draws nothing until a ViewLoaded state arrives.
 */
package app.addtime.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.addtime.AddTimeViewModel
import app.addtime.BackgroundColorMapper
import app.addtime.DismissDialogListener
import app.addtime.DoneClicked
import app.addtime.TimeDurationSelected
import app.addtime.ViewLoaded
import app.countdown.CustomizeBottomBar
import app.countdown.ItemPicker
import app.countdown.SheetHeader
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/** The add time sheet's content. */
object AuthorDomainMapper {

    /**
     * The minutes that may be added to the session, the stored one selected, under the session's
     * total time; a tap stores the minutes, Done closes the sheet through [onClose].
     */
    @Composable
    fun Content(meditationType: MeditationType, onClose: () -> Unit) {
        // parametersOf passes the meditation type to the module's viewModel definition, where
        // params.getOrNull() gives it to the MeditationSelector.
        val viewModel: AddTimeViewModel = koinViewModel { parametersOf(meditationType) }
        // Keyed on onClose, so a new listener, and with it a new attachNavigator call, happens
        // only when the callback changes.
        val navigator = remember(onClose) { DismissDialogListener(onClose) }
        // Remembering the attach keeps it from running again on every recomposition;
        // observeAsState starts at null.
        val state by remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
        // Both the initial null and any state other than ViewLoaded draw nothing.
        val viewItem = (state as? ViewLoaded)?.viewItem ?: return
        Column {
            SheetHeader(title = stringResource(R.string.add_time_settings_title), subtitle = viewItem.totalSessionTimeText)
            // The non-filling weight lets a long list shrink and scroll, so the bottom bar stays
            // on screen.
            Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                ItemPicker(
                    options = viewItem.addTimeDurations,
                    selected = viewItem.selectedDuration,
                    onPositiveClicked = { viewModel.handleEvent(TimeDurationSelected(it)) },
                    onNegativeClicked = { viewModel.handleEvent(BackgroundColorMapper(it)) },
                    selectedContentDescription = stringResource(R.string.add_time_settings_title),
                )
            }
            // Only the Done button is offered, and it is enabled only while the view item allows
            // it.
            CustomizeBottomBar(
                onSelectDialogHandler = { viewModel.handleEvent(DoneClicked) },
                positiveAvailable = viewItem.isDoneButtonEnabled,
                negAvailable = false,
            )
        }
    }
}
