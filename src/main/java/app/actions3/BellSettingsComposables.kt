/*
 * Shows the interval-bell settings for one meditation type in a modal bottom sheet, driven by a
 * view model that Koin builds with that meditation type as its parameter. MeditationTypeDialog
 * hosts the sheet, and BellIntervalSection hands the view model a navigator built from
 * onDismissDialog, then observes the LiveData the view model returns. BellIntervalItem draws a
 * title, a scrollable interval picker and a bottom bar. Every user action goes back to the view
 * model through handleEvent as IntervalSelected, IntervalPickerScrolling or CloseClicked. Both the
 * sheet's own dismissal and the bottom bar send CloseClicked instead of calling onDismissDialog
 * themselves.
 */
package app.actions3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.sheet.AppModalBottomSheet
import app.countdown.CustomizeBottomBar
import app.countdown.ItemPicker
import app.countdown.SheetHeader as SectionTitle
import androidx.compose.ui.unit.dp
import app.flow3.Navigator
import app.melmevel.ViewLoaded as BellIntervalLoaded
import app.melmevel.CloseClicked
import app.melmevel.IntervalItem
import app.melmevel.IntervalPickerScrolling
import app.melmevel.IntervalSelected
import app.melmevel.IntervalBellSettingsViewItem as BellIntervalViewItem
import app.melmevel.DismissDialogHandler as DismissNavigator
import app.melmevel.IntervalBellViewModel as MelmeVelViewModel
import app.theme.LocalDimens
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * The view model and navigator defaults can be overridden by callers; the navigator is remembered
 * once, so a later change to onDismissDialog is not picked up by it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MeditationTypeDialog(
    meditationType: MeditationType,
    onDismissDialog: () -> Unit,
    viewModel: MelmeVelViewModel =
        koinViewModel(
            parameters = { parametersOf(meditationType) },
        ),
    navigator: Navigator = remember { DismissNavigator(onDismissDialog) },
) {
    val sheetState = rememberModalBottomSheetState()
    // Keyed on the view model so the sheet keeps the same dismiss lambda across recompositions;
    // dismissal is reported as CloseClicked, leaving the view model to decide how the dialog
    // closes.
    val onDismiss = remember(viewModel) { { viewModel.handleEvent(CloseClicked) } }
    // The empty dragHandle lambda shows no drag handle, while isDismissible still lets the user
    // dismiss the sheet.
    AppModalBottomSheet(elevation = 0.dp, sheetState = sheetState, onDismissRequest = onDismiss, isDismissible = true, dragHandle = {}) {
        viewModel.BellIntervalSection(navigator)
    }
}

@Composable
fun MelmeVelViewModel.BellIntervalSection(navigator: Navigator) {
    // The remember keys make attachNavigator run only when the view model or navigator changes,
    // not on every recomposition; before the LiveData emits, state.value is null and falls into
    // the else branch.
    val state = remember(this, navigator) { attachNavigator(navigator) }.observeAsState()
    // Only the loaded state draws anything; every other state leaves the sheet content empty.
    when (val value = state.value) {
        is BellIntervalLoaded -> {
            // A picked interval goes to the view model as IntervalSelected; remembered on the view
            // model so the lambda identity stays stable across recompositions.
            val onFirstChange = remember(this) { { interval: IntervalItem -> handleEvent(IntervalSelected(interval)) } }
            // The second picker callback reports whether the list scrolls.
            val onSecondChange = remember(this) { { isScrolling: Boolean -> handleEvent(IntervalPickerScrolling(isScrolling)) } }
            // Same event as the sheet's dismissal, so both ways of closing take one path through
            // the view model.
            val onDismiss = remember(this) { { handleEvent(CloseClicked) } }
            BellIntervalItem(value.viewItem, onFirstChange, onSecondChange, onDismiss)
        }
        else -> Unit
    }
}

/**
 * Holds no state of its own beyond scrolling; it renders viewItem and reports actions through the
 * three callbacks.
 */
@Composable
fun BellIntervalItem(
    viewItem: BellIntervalViewItem,
    onFirstChange: (IntervalItem) -> Unit,
    onSecondChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    Column {
        SectionTitle(
            title = stringResource(R.string.customize_interval_bell),
            subtitle = stringResource(R.string.customize_interval_bell_subtitle),
        )
        val scrollState = rememberScrollState()
        // Whether the picker area can still scroll further, handed to the bottom bar
        val canScrollForward by remember { derivedStateOf { scrollState.canScrollForward } }
        Column(
            modifier =
                Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(scrollState)
                    .padding(horizontal = LocalDimens.current.padding),
        ) {
            Spacer(Modifier.height(LocalDimens.current.padding))
            // The picker's negative callback is the Boolean handler, so what it reports reaches
            // the view model as IntervalPickerScrolling.
            ItemPicker(
                options = viewItem.intervals,
                selected = viewItem.selectedInterval,
                onPositiveClicked = onFirstChange,
                onNegativeClicked = onSecondChange,
                selectedContentDescription = stringResource(R.string.customize_interval_bell),
            )
            Spacer(Modifier.height(LocalDimens.current.padding))
        }
        // The bottom bar learns whether closing is enabled and whether more picker content lies
        // below the visible area.
        CustomizeBottomBar(onDismiss, viewItem.isCloseButtonEnabled, canScrollForward)
    }
}
