/*
 * Shows the sleep timer settings in a bottom sheet. sleepTimerSettingsDialog hosts the sheet,
 * observeSettingsState asks the view model to load the item for the given source and then watches
 * its view state, and settingsItem draws a header, a scrollable duration picker and a confirm
 * button. User actions go back to the view model through method references. Unless it is replaced,
 * the default navigator wraps onDismissDialog in DismissDialogEventHandler.
 */
package app.sleeptimer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.AppBottomSheet
import components.SheetHeader
import controls.ConfirmButton
import controls.DurationPicker
import app.flow3.Navigator
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource
import sheets.rememberBottomSheetState
import sleeptimer.settings.DismissDialogEventHandler
import sleeptimer.settings.SleepTimerSettingsViewItem
import sleeptimer.settings.SleepTimerSettingsViewModel
import sleeptimer.settings.ViewLoaded
import app.theme.LocalDimensions

@Composable
fun observeSettingsState(viewModel: SleepTimerSettingsViewModel, source: SleepTimerSettingsSource, navigator: Navigator) {
    // Subscribes to the timer options of this source unless a view item is already there
    viewModel.loadViewItem(source, navigator)
    // observeAsState can give null before the LiveData holds a value.
    val viewItemState = viewModel.viewState(navigator).observeAsState().value
    // Any other state, including null, leaves the sheet content empty.
    if (viewItemState is ViewLoaded) {
        settingsItem(
            viewItemState.viewItem,
            viewModel::onDurationSelected,
            viewModel::onPickerClosed,
            viewModel::onConfirmClicked,
        )
    }
}

/**
 * The source must be non-null by the time the sheet content is composed, because the !! there
 * throws on null.
 */
@Composable
fun sleepTimerSettingsDialog(
    onDismissDialog: Function0<Unit>,
    source: SleepTimerSettingsSource?,
    viewModel: SleepTimerSettingsViewModel = koinViewModel(),
    navigator: Navigator = remember { DismissDialogEventHandler(onDismissDialog) },
) {
    val sheetState = rememberBottomSheetState()
    // Dismiss requests go to the view model and not straight to onDismissDialog. The empty
    // dragHandle hides the handle, and skipPartiallyExpanded opens the sheet fully.
    AppBottomSheet(
        tonalElevation = 0.dp,
        sheetState = sheetState,
        onDismissRequest = { viewModel.onDismissRequested() },
        skipPartiallyExpanded = true,
        dragHandle = {},
        content = { observeSettingsState(viewModel, source!!, navigator) },
    )
}

@Composable
fun settingsItem(viewItem: SleepTimerSettingsViewItem, onSelect: Function1<Any, Unit>, onClose: Function1<Any, Unit>, onDismiss: Function0<Unit>) {
    Column {
        SheetHeader(
            title = stringResource(R.string.sleep_timer_settings_title),
            subtitle = stringResource(R.string.sleep_timer_settings_subtitle),
        )
        val scrollState = rememberScrollState()
        // derivedStateOf makes readers recompose only when canScrollForward changes, not on every
        // change of scroll offset.
        val canScrollForward = remember { derivedStateOf { scrollState.canScrollForward } }
        // weight with fill set to false lets this column take at most the height left beside the
        // header and the button, so long content scrolls while the button stays in place.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(scrollState)
                .padding(horizontal = LocalDimensions.current.contentPadding),
        ) {
            Spacer(Modifier.height(LocalDimensions.current.contentPadding))
            // The highlighted entry is the index of the view item's selected duration.
            DurationPicker(
                onSelect = onSelect,
                onClose = onClose,
                durations = viewItem.durations,
                selectedIndex = viewItem.selectedDuration.index,
                contentDescription = stringResource(R.string.content_description_duration),
            )
            Spacer(Modifier.height(LocalDimensions.current.contentPadding))
        }
        // The last argument is true while the picker column can still scroll further down.
        ConfirmButton(onDismiss, viewItem.buttonState, canScrollForward.value)
    }
}
