package playlist.dialog

import app.dispatch2.ClickHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.main.home.mylibrary.newplaylist.NewPlaylistDialog
import app.theme.AppTheme
import app.playlist.ui.PlaylistEditorScreen

@Composable
fun NewPlaylistDialog.NewPlaylistDialogContent() {
    // The dark theme is used when the caller asks for it or the system is dark; the argument can
    // only force it on, never off.
    AppTheme(darkTheme = args.isDarkTheme || isSystemInDarkTheme()) {
        val viewModel = koinViewModel<NewPlaylistViewModel>()

        PlaylistEditorScreen(
            viewModel = viewModel,
            initialSessionId = args.sessionId,
            initialSessionType = args.sessionType,
            initialResumePlayingAfter = args.resumePlayingAfter,
            onClose = ClickHandler {
                // Closing the editor dismisses the hosting dialog.
                dismiss()
            }
        )
    }
}
