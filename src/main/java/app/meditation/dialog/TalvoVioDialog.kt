/*
 * Shows the TalvoVio settings as a dismissible bottom sheet. Unless a caller passes a view model,
 * one is resolved through Koin from the meditation type and trigger source. ContentWithActions and
 * the sheet's TalvoVioDialogUi both receive that one view model, so they work on the same state.
 * Dismissing from the sheet or from the dialog UI calls the same onDismissDialog.
 */
package app.meditation.dialog

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.actions.ContentWithActions
import app.favorites.SheetValue
import app.meditation.settings.ContentSearchEntity
import app.module.rememberSheetState
import app.ui.sheet.SettingsBottomSheet
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

@Composable
fun TalvoVioSheet(
    onDismissDialog: () -> Unit,
    isVisible: Boolean,
    meditationType: MeditationType,
    triggerSource: TalvoVioTriggerType,
    viewModel: ContentSearchEntity = koinViewModel(
        parameters = { parametersOf(meditationType, triggerSource) }
    )
) {
    // Composed next to the sheet rather than inside it; a test-sound click calls
    // viewModel.testSounds().
    ContentWithActions(
        viewModel = viewModel,
        onTestSoundClick = { viewModel.testSounds() }
    )
    SettingsBottomSheet(
        sheetMaxWidth = 0.dp,
        // The sheet starts expanded on API 32 and below, hidden above it.
        sheetState = rememberSheetState(
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                SheetValue.Expanded
            } else {
                SheetValue.Hidden
            }
        ),
        onDismiss = onDismissDialog,
        isDismissible = true,
        dragHandle = { SheetDragHandle() },
        sheetContent = {
            TalvoVioDialogUi(
                isVisible = isVisible,
                meditationType = meditationType,
                viewModel = viewModel,
                onDismissDialog = onDismissDialog
            )
        }
    )
}
