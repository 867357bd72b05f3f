/*
 * Shows a dismissible sheet window whose body is DismissDialogContent, with one view model shared
 * by both. Dismissing the window dispatches on that view model, while onDismissDialog is only
 * handed to the content.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.garrafen.editteacher.GarraFenEditTeachersViewModel
import dialog.WindowControl
import org.koin.androidx.compose.koinViewModel
import sheet.rememberSheetState

val cachedContentLambda: @Composable () -> Unit = {}

@Composable
fun showDismissDialog(
    onDismissDialog: () -> Unit,
    viewModel: GarraFenEditTeachersViewModel = koinViewModel(),
) {
    val windowMode = rememberSheetState()
    // Keyed on viewModel, so the same dismiss lambda is kept across recompositions and rebuilt
    // only when a different view model instance is passed.
    val lambdaClosure = remember(viewModel) { { viewModel.dispatch() } }

    WindowControl(
        tonalElevation = 0.dp,
        sheetState = windowMode,
        onDismissRequest = lambdaClosure,
        showBadge = true,
        cachedContent = cachedContentLambda,
    ) {
        DismissDialogContent(
            onDismissDialog = onDismissDialog,
            viewModel = viewModel,
        )
    }
}
