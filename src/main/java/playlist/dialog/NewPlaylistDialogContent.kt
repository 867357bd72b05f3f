/*
 * Extension composable that renders the playlist editor inside NewPlaylistDialog and passes the
 * dialog's arguments through to it. Dark theme applies when the arguments ask for it or the system
 * is dark. The view model comes from Koin in a scope qualified by NewPlaylistViewModel. The
 * editor's navigation commands are used only to dismiss the dialog.
 */
package playlist.dialog

import app.flow3.Command
import app.flow3.Navigator
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.activity.rememberQualifiedScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.main.home.mylibrary.newplaylist.NewPlaylistDialog
import app.theme.AppTheme
import app.playlist.ui.PlaylistEditorScreen

@Composable
fun NewPlaylistDialog.NewPlaylistDialogContent() {
    AppTheme(darkTheme = args.isDarkTheme || isSystemInDarkTheme()) {
        val viewModel = koinViewModel<NewPlaylistViewModel>(
            scope = rememberQualifiedScope(TypeQualifier(NewPlaylistViewModel::class))
        )

        PlaylistEditorScreen(
            viewModel = viewModel,
            sessionId = args.sessionId,
            sessionType = args.sessionType,
            resumePlayingAfter = args.resumePlayingAfter,
            navigator = object : Navigator {
                // Every other command is ignored here.
                override fun navigate(event: Command) {
                    // Closing the editor, or creating the playlist, dismisses the hosting dialog.
                    if (event is Dismiss || event is ShowPlaylistCreated) dismiss()
                }
            }
        )
    }
}
