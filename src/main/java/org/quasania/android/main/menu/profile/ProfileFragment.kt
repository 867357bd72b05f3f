/*
 * Renders the profile as a Compose screen inside an InputTextFragment. The screen is driven by a
 * Koin-provided ProfileViewModel, and the fragment binding is exposed through binding().
 */
package org.quasania.android.main.menu.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import binding.FragmentBinding
import bindingdelegate.fragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentationFeatures.base.InputTextFragment
import profilescreen.ProfileArgs

class ProfileFragment : InputTextFragment() {

    /**
     * Returned by binding() for the base fragment.
     */
    private val screen: FragmentBinding by fragmentBinding()
    private val navArgs: ProfileArgs by navArgs()
    private val viewModel: ProfileViewModel by viewModel()

    override fun binding(): FragmentBinding = screen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the window detaches, so a back-stacked fragment does not keep a stale
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ProfileScreen(viewModel)
            }
        }
    }
}
