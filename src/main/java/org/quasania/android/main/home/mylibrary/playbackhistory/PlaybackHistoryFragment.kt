/*
 * Hosts the playback history Compose screen inside a fragment. The fragment implements
 * ViewModelHolder and exposes a view model created lazily by fragmentViewModel, so the view model
 * is built on first access. PlaybackHistoryScreen receives the fragment itself, so it can reach
 * that view model and the fragment's other members.
 */
package org.quasania.android.main.home.mylibrary.playbackhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import viewmodelhelper.fragmentViewModel
import viewmodelholder.ViewModelHolder

class PlaybackHistoryFragment : Fragment(), ViewModelHolder {
    private val scopeLazy = fragmentViewModel(this)
    override val viewModel by scopeLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle, not the fragment's, so the composition ends
            // when the view is destroyed while the fragment may still exist, for example on the
            // back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner,
                ),
            )
            setContent {
                PlaybackHistoryScreen(this@PlaybackHistoryFragment)
            }
        }
    }
}
