/*
 * Hosts ZenleLorSettingsComposable in a bottom sheet dialog, passing it the navigation arguments
 * and the NavController. It releases a Koin-injected VideoPlayer when the sheet's view is
 * destroyed.
 */
package org.quasania.presentation.features.bottomsheet.sleeptalkssettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import androidx.navigation.NavArgsLazy as ArgumentsLazy
import org.koin.android.ext.android.inject
import app.player.VideoPlayer
import androidx.navigation.fragment.findNavController as getNavigationController
import org.koin.core.scope.Scope
import app.navargs.ZenleLorSettingsFragmentArgs
import app.util3.composeViewFor as composeView

class ZenleLorSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    private val args: ZenleLorSettingsFragmentArgs by ArgumentsLazy(ZenleLorSettingsFragmentArgs::class) { requireArguments() }

    /**
     * Koin resolves this lazily, and nothing else in this class reads it, so onDestroyView is its
     * first access and resolves it there.
     */
    private val exoPlayer: VideoPlayer by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            ZenleLorSettingsComposable(args = args, navigationController = getNavigationController())
        }
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, so the player is released ahead of the fragment's own
        // view teardown.
        exoPlayer.release()
        super.onDestroyView()
    }
}
