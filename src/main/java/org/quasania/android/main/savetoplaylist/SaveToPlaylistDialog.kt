package org.quasania.android.main.savetoplaylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import navigation.NavigationHelpers
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar
import app.savedsessions.SaveToPlaylistDialogArgs
import app.savedsessions.SaveToPlaylistDialogContent
import app.util3.composeViewFor

class SaveToPlaylistDialog : BottomSheetDialogWithTransparentStatusBar() {

    val viewModel: SaveToPlaylistDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The controller is looked up before composition so that every recomposition of the
        // content uses the same instance; only the playlist id from the arguments reaches the
        // screen.
        val navController = NavigationHelpers.hostFor(this)
        return composeViewFor {
            SaveToPlaylistDialogContent(
                playlistId = viewModel.playlistId,
                playlistNavigation = navController
            )
        }
    }
}
