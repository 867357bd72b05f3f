/*
 * Presents TalvoVioComposable in a bottom sheet dialog with the navigation arguments and the
 * NavController. It stops a Koin-injected ForegroundMediaPlayerManager when the view is destroyed.
 */
package org.quasania.presentation.features.bottomsheet.talvovio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import meditation.TalvoVioFragmentArgs
import androidx.navigation.NavArgsLazy
import org.koin.android.ext.android.inject
import foregroundplayer.ForegroundMediaPlayerManager as VideoPlayer
import androidx.navigation.fragment.findNavController
import org.koin.core.scope.Scope
import app.util3.composeViewFor as composeView

class TalvoVioFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val args: TalvoVioFragmentArgs by NavArgsLazy(TalvoVioFragmentArgs::class) { requireArguments() }

    /**
     * ForegroundMediaPlayerManager is imported under the name VideoPlayer. inject() resolves it
     * lazily on first read, which in this class is onDestroyView.
     */
    private val exoPlayer: VideoPlayer by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            TalvoVioComposable(args = args, navigationController = findNavController())
        }
    }

    override fun onDestroyView() {
        // Playback is stopped before super.onDestroyView runs. The lazy property keeps the same
        // instance for any later view this fragment creates.
        exoPlayer.stop()
        super.onDestroyView()
    }
}
