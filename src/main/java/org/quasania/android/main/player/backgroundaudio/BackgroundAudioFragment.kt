/*
 * Shows the background-audio screen by hosting Compose content inside a fragment, using the view
 * model that Koin provides. Closing pops the navigation back stack. The binding presenter is built
 * lazily and exposed only through BindingHost.getPresenter(), and the navigation arguments are
 * declared as a delegate that is read only when accessed.
 */
package org.quasania.android.main.player.backgroundaudio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import backgroundaudio.BackgroundAudioArgs

import binding.FragmentBinding

import delegates.BindingDelegates

import host.BindingHost

import org.koin.androidx.viewmodel.ext.android.viewModel

class BackgroundAudioFragment : Fragment(), BindingHost {

    private val navArgs by navArgs<BackgroundAudioArgs>()

    /**
     * BindingDelegates creates the presenter only when presenter.value is first read.
     */
    private val presenter: Lazy<FragmentBinding> = BindingDelegates.fragmentBinding(this)
    override fun getPresenter(): FragmentBinding = presenter.value

    private val viewModel: BackgroundAudioViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to viewLifecycleOwner, so it is disposed together with this
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // onClose is the screen's way out: it pops this destination off the navigation
                // back stack.
                BackgroundAudioScreen(
                    viewModel = viewModel,
                    onClose = { findNavController().popBackStack() }
                )
            }
        }
    }
}
