/*
 * Shows countdown settings for a SleepViewModel, either inline through render or inside a bottom
 * sheet through meditationTypeDialog. render observes the view model's state once the navigator is
 * attached. Only for a ViewLoadedState does it pass the view item and callbacks to
 * countdownSettingsItem, which lays out a header, a scrollable picker and a bottom bar. Choices go
 * back through the invoker's callbacks or as a PickerState.ScreenOpened event sent to handleEvent.
 */
package app.countdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.paywall.CountdownDurationItem
import app.paywall.CountdownSettingsViewItem
import app.paywall.CountdownSettingsInvoker
import app.paywall.DismissDialogHandler
import app.paywall.PickerState
import app.paywall.SleepViewModel
import app.paywall.ViewLoadedState
import app.flow3.Navigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import app.theme.LocalDimens
import app.ui.sheet.AppModalBottomSheet

@Composable
fun render(
    viewModel: SleepViewModel,
    navigator: Navigator
) {
    // observeAsState gives null until the LiveData emits; that falls to the empty else branch, so
    // nothing is drawn until then.
    val viewState by viewModel.attachNavigator(navigator).observeAsState()
    // Keyed on viewModel, so the invoker is rebuilt only when a different view model is passed in.
    val invoker = remember(viewModel) { CountdownSettingsInvoker(viewModel) }
    when (val state = viewState) {
        is ViewLoadedState -> countdownSettingsItem(
            viewItem = state.viewItem,
            onCountdownDurationChange = invoker.selectDuration(),
            onCountdownAlarmSoundsSelected = invoker.updateScrolling(),
            onSaveChangesClick = {
                viewModel.handleEvent(PickerState.ScreenOpened.INSTANCE)
            }
        )

        else -> {
        }
    }
}

/**
 * By default the view model comes from Koin with meditationType as its parameter, and the
 * navigator is a remembered DismissDialogHandler that wraps onDismissDialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun meditationTypeDialog(
    meditationType: MeditationType,
    onDismissDialog: () -> Unit,
    viewModel: SleepViewModel = koinViewModel { parametersOf(meditationType) },
    navigator: Navigator = remember { DismissDialogHandler(onDismissDialog) }
) {
    val sheetState = rememberModalBottomSheetState()
    // Dismissing the sheet sends the same ScreenOpened event as the save button in render.
    AppModalBottomSheet(
        elevation = 0.dp,
        sheetState = sheetState,
        onDismissRequest = { viewModel.handleEvent(PickerState.ScreenOpened.INSTANCE) },
        isDismissible = true,
        dragHandle = {}
    ) {
        render(viewModel, navigator)
    }
}

@Composable
fun countdownSettingsItem(
    viewItem: CountdownSettingsViewItem,
    onCountdownDurationChange: (CountdownDurationItem) -> Unit,
    onCountdownAlarmSoundsSelected: (Boolean) -> Unit,
    onSaveChangesClick: () -> Unit
) {
    Column {
        SheetHeader(
            title = stringResource(R.string.countdown_settings_title),
            subtitle = stringResource(R.string.countdown_settings_subtitle)
        )
        val scrollState = rememberScrollState()
        // derivedStateOf recomposes readers only when this Boolean flips, not on every scroll
        // offset; it drives negAvailable on the bottom bar.
        val canScrollForward by remember { derivedStateOf { scrollState.canScrollForward } }
        // weight(1f, fill = false) lets the list take only the height it needs, but shrink and
        // scroll when space runs short, leaving room for the bottom bar.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(scrollState)
                .padding(horizontal = LocalDimens.current.padding)
        ) {
            Spacer(Modifier.height(LocalDimens.current.padding))
            ItemPicker(
                options = viewItem.countdownDurations,
                selected = viewItem.selectedCountdownDuration,
                onPositiveClicked = onCountdownDurationChange,
                onNegativeClicked = onCountdownAlarmSoundsSelected,
                selectedContentDescription = stringResource(R.string.content_description_duration),
            )
            Spacer(Modifier.height(LocalDimens.current.padding))
        }
        CustomizeBottomBar(
            onSelectDialogHandler = onSaveChangesClick,
            positiveAvailable = viewItem.isCloseButtonEnabled, negAvailable = canScrollForward
        )
    }
}
