package app.playlist.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlin.Unit
import playlist.dialog.DescriptionChange
import playlist.dialog.NewPlaylistViewModel
import playlist.dialog.TitleChange
import org.quasania.android.R

// Forwards text field changes to the view model: kind 0 is the title, any other kind the description
class PlaylistEditCallback(
    val viewModel: NewPlaylistViewModel,
    val kind: Int
) : (String) -> Unit {
    /**
     * Each call posts exactly one event, with no deduplication of unchanged text.
     */
    override fun invoke(value: String) {
        // Any kind other than 0, including negative values, is treated as the description.
        val event = when (kind) {
            0 -> TitleChange(value)
            else -> DescriptionChange(value)
        }
        viewModel.handleEvent(event)
    }
}

// Extra slot content of the playlist bottom sheet
val sheetActionLambda: @Composable () -> Unit = { HorizontalDivider() }

// Title of the playlist edit top bar
val dividerLambda: @Composable () -> Unit = { Text(text = stringResource(R.string.playlist_name)) }
