/*
 * Shows the save-to-playlist sheet in Compose inside a bottom sheet dialog with a transparent
 * status bar.
 */
package org.quasania.android.main.savetoplaylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar
import app.savedsessions.SaveToPlaylistDialogArgs
import app.savedsessions.SaveToPlaylistSheet
import app.util3.composeViewFor

class SaveToPlaylistDialog : BottomSheetDialogWithTransparentStatusBar() {

    /**
     * Parsed from the dialog's arguments on first read and then cached, and reading it throws if
     * the dialog has no arguments.
     */
    val viewModel: SaveToPlaylistDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The session, its type and whether to resume the player come from the arguments.
        return composeViewFor {
            SaveToPlaylistSheet(this).Content()
        }
    }
}
