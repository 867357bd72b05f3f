package app.ui.compose7

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/** The state of a modal sheet, opened all the way (no half-open step). */
object BellSoundResolver {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun rememberSheetState(): SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
}
