package app.actions3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.android.context.ComposeHelpers
import app.flow3.Navigator
import app.melmevel.BellIntervalLoaded
import app.melmevel.BellIntervalViewItem
import app.melmevel.DismissNavigator
import app.melmevel.MelmeVelViewModel
import app.theme.LocalSpacing
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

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
    // Keeps the sheet's expand and hide state across recompositions of this dialog.
    val sheetState = rememberModalBottomSheetState()
    // Remembered per view model so the sheet gets the same dismiss callback each recomposition; a
    // swipe or outside tap goes through dispatch rather than calling onDismissDialog directly.
    val onDismiss = remember(viewModel) { viewModel::dispatch }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        viewModel.BellIntervalSection(navigator)
    }
}

@Composable
fun MelmeVelViewModel.BellIntervalSection(navigator: Navigator) {
    // Nothing is drawn until the state is BellIntervalLoaded, so the sheet stays empty while
    // loading.
    val state = uiState(navigator).collectAsState()
    when (val value = state.value) {
        is BellIntervalLoaded -> {
            // Picker change events go to onBellIntervalChanged; remembered on the view model so
            // the lambda identity stays stable across recompositions.
            val onFirstChange = remember(this) { { interval: Int -> onBellIntervalChanged(interval) } }
            // The second picker callback reports a final pick through onBellIntervalSelected,
            // separate from the live change above.
            val onSecondChange = remember(this) { { interval: Int -> onBellIntervalSelected(interval) } }
            val onDismiss = remember(this) { this::dispatch }
            BellIntervalItem(value.viewItem, onFirstChange, onSecondChange, onDismiss)
        }
        else -> Unit
    }
}

/**
 * Title, a scrollable picker and a bottom bar; the picker area shrinks to leave room for the bar.
 */
@Composable
fun BellIntervalItem(
    viewItem: BellIntervalViewItem,
    onFirstChange: (Int) -> Unit,
    onSecondChange: (Int) -> Unit,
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
                    .padding(horizontal = LocalSpacing.current.medium),
        ) {
            Spacer(Modifier.height(LocalSpacing.current.medium))
            ComposeHelpers.ItemPicker(
                modifier = null,
                onFirstChange,
                onSecondChange,
                viewItem.intervals,
                viewItem.selectedInterval.value,
                stringResource(R.string.customize_interval_bell),
                0f,
            )
            Spacer(Modifier.height(LocalSpacing.current.medium))
        }
        // canScrollForward tells the bar whether more picker content lies below, and
        // isConfirmEnabled gates the confirm action.
        ComposeHelpers.CustomizeBottomBar(onDismiss, viewItem.isConfirmEnabled, canScrollForward, null)
    }
}
