package app.ui.sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.LocalColors

/**
 * The surface of a modal sheet: its drag handle over its content. The sheet itself is the bottom sheet dialog of the
 * fragment that draws it; back closes it through [onDismissRequest] when it is [isDismissible].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppModalBottomSheet(
    elevation: Dp,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    isDismissible: Boolean,
    dragHandle: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    BackHandler(enabled = isDismissible, onBack = onDismissRequest)
    Surface(color = LocalColors.current.background, shadowElevation = elevation) {
        Column(Modifier) {
            dragHandle()
            content()
        }
    }
}
