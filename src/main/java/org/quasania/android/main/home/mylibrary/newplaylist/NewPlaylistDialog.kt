/*
 * Shows an input-text dialog whose whole body is NewPlaylistDialogContent, drawn inside a Compose
 * view.
 */
package org.quasania.android.main.home.mylibrary.newplaylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.util3.composeViewFor
import playlist.dialog.NewPlaylistDialogArgs
import org.quasania.presentation.features.base.InputTextDialogFragment
import playlist.dialog.NewPlaylistDialogContent

class NewPlaylistDialog : InputTextDialogFragment() {

    /**
     * The dialog's arguments, parsed when its content first reads them.
     */
    val args by navArgs<NewPlaylistDialogArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewFor {
        // Takes no parameters, so nothing here passes args to it; the arguments are parsed only if
        // some code reads args from this fragment.
        NewPlaylistDialogContent()
    }
}
