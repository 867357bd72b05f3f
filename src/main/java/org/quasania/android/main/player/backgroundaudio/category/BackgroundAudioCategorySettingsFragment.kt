/*
 * Hosts the background-audio category settings screen as Compose content inside a fragment, backed
 * by a view model that Koin provides. The screen leaves by popping the navigation back stack. The
 * binding presenter is created lazily and is reached only through BindingHost.getPresenter().
 */
package org.quasania.android.main.player.backgroundaudio.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import binding.FragmentBinding

import delegates.BindingDelegates

import host.BindingHost

import org.koin.androidx.viewmodel.ext.android.viewModel

class BackgroundAudioCategorySettingsFragment : Fragment(), BindingHost {
    /**
     * The presenter is built only when getPresenter() first reads presenter.value.
     */
    private val presenter: Lazy<FragmentBinding> = BindingDelegates.fragmentBinding(this)
    override fun getPresenter(): FragmentBinding = presenter.value

    private val viewModel: BackgroundAudioCategorySettingsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle ends, so each new
            // view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The close callback pops the back stack, returning to the screen that opened
                // these settings.
                BackgroundAudioCategorySettingsScreen(
                    viewModel = viewModel,
                    onClose = { findNavController().popBackStack() }
                )
            }
        }
    }
}
