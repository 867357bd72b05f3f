/*
 * Wraps Material 3's ModalBottomSheet with the app's background colour and no drag handle, and
 * stacks a top bar, a header and the content. Callers own the sheet state and the dismiss
 * callback.
 */
package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors

/**
 * The app's bottom sheet: a top bar, a header and the content below them; the content scrolls when
 * [scrollable] is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    scrollable: Boolean = true,
    topBar: @Composable () -> Unit = {},
    header: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = LocalAppColors.current.background,
        dragHandle = null,
    ) {
        topBar()
        header()
        // Only the content scrolls, so the top bar and header stay in place. Pass scrollable =
        // false for content that scrolls itself, such as a lazy list, because it cannot be
        // measured inside a vertical scroll.
        Column(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier) {
            content()
        }
    }
}
