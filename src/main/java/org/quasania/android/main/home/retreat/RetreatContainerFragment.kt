/*
 * Hosts a retreat screen. It starts the view model's state stream with the autoOpen navigation
 * argument, observes its view state for the life of the view, and embeds a minimized player as a
 * child fragment.
 */
package org.quasania.android.main.home.retreat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import databinding.RetreatContainerBinding
import navargs.RetreatContainerArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.main.player.minimized.MinimizedPlayerFragment
import retreatcontainer.RetreatViewModel
import retreatcontainer.RetreatViewState

class RetreatContainerFragment : BaseFragment<RetreatContainerBinding>(RetreatContainerBinding::inflate) {

    private val viewModel: RetreatViewModel by viewModel()

    private val args: RetreatContainerArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewState(args.autoOpen)
        viewModel.viewState.distinctUntilChanged().observe(viewLifecycleOwner) {
            when (it) {
                is RetreatViewState.Error -> {}
                else -> {}
            }
        }

        // replace puts a new player in fragmentTrackPlayer each time the view is created, so after
        // the view is recreated there is still only one player.
        val playerFragment = MinimizedPlayerFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentTrackPlayer, playerFragment)
            .commitAllowingStateLoss()
    }
}
