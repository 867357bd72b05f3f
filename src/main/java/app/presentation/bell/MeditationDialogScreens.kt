/*
 * Builds the bottom-sheet dialog for choosing a starting bell for a meditation type.
 * MeditationTypeDialog gets a view model keyed by that type and a navigator built from the dismiss
 * callback, then shows StartingBellSection inside a dismissible sheet. StartingBellSection sends
 * top-bar clicks to the view model, and once its state is a MeditationDialogViewState it draws a
 * scrolling bell list between a fixed header and a done bar.
 */
package app.presentation.bell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.presentation.base.DialogNavigator
import app.presentation.bell.settings.MeditationDialogNavigator
import app.presentation.bell.settings.MeditationDialogViewModel
import app.presentation.bell.settings.MeditationDialogViewState
import app.presentation.bell.settings.StartingBellOption
import app.presentation.bell.settings.StartingBellViewItem
import app.ui.components.SectionHeader
import app.ui.dialog.DialogTopBar
import app.ui.settings.BellSelectionList
import app.ui.settings.DialogBottomBar
import app.ui.sheet.AppModalBottomSheet
import app.ui.state.rememberDialogSheetState
import app.ui.theme.LocalSpacing
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

internal object MeditationDialogScreens {

    @Composable
    fun StartingBellSection(
        vm: MeditationDialogViewModel,
        navigator: DialogNavigator,
    ) {
        // The navigator is passed into observeState, so the state stream is tied to it, and
        // collection pauses while the lifecycle is below started.
        val viewState by vm.observeState(navigator).collectAsStateWithLifecycle()

        DialogTopBar(
            onBackClick = { vm.onBackClicked() },
            onCloseClick = { vm.onCloseClicked() },
            onInfoClick = { vm.onInfoClicked() }
        )

        // For any other state, nothing is drawn below the top bar until the view model emits a
        // MeditationDialogViewState.
        when (val state = viewState) {
            is MeditationDialogViewState -> StartingBellSettingsItem(
                { vm.onDoneClicked() },
                { vm.onStartingBellSelected(it) },
                state.data
            )

            else -> {}
        }
    }

    @Composable
    fun MeditationTypeDialog(
        meditationType: MeditationType,
        onDismissDialog: () -> Unit,
        vm: MeditationDialogViewModel = koinViewModel { parametersOf(meditationType) },
        navigator: DialogNavigator = remember { MeditationDialogNavigator(onDismissDialog) }
    ) {
        AppModalBottomSheet(
            elevation = 0.dp,
            sheetState = rememberDialogSheetState(),
            onDismissRequest = { vm.onDismissed() },
            isDismissible = true,
            dragHandle = {}
        ) {
            StartingBellSection(vm, navigator)
        }
    }

    @Composable
    fun StartingBellSettingsItem(
        onDoneClick: () -> Unit,
        onBellSelected: (StartingBellOption) -> Unit,
        viewItem: StartingBellViewItem
    ) {
        Column {
            SectionHeader(
                title = stringResource(R.string.starting_bell_settings_title),
                subtitle = stringResource(R.string.starting_bell_settings_subtitle),
            )
            val scrollState = rememberScrollState()
            // Divider above the bottom bar is shown while more content is below
            val showDivider by remember { derivedStateOf { scrollState.canScrollForward } }

            // weight with fill = false gives the list only the height it needs, up to what the
            // header and bottom bar leave free, so the bar stays on screen and the list scrolls.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(scrollState)
                    .padding(horizontal = LocalSpacing.current.medium)
            ) {
                BellSelectionList(
                    Modifier.padding(vertical = LocalSpacing.current.medium),
                    onBellSelected,
                    viewItem.bellOptions,
                    false
                )
            }
            // Because the flag comes from derivedStateOf, the bar recomposes only when
            // canScrollForward changes, not on every scroll offset.
            DialogBottomBar(onDoneClick, showDivider = showDivider)
        }
    }
}
