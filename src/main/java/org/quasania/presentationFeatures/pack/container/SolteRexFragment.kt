/*
 * Hosts the Compose screen SolteRexContent in a fragment, passing it the shared ScreenViewModel
 * and the skipPremiumChecks value taken from this destination's navigation arguments.
 */
package org.quasania.presentationFeatures.pack.container

import packcontainerui.SolteRexArgs
import packcontainerui.SolteRexContent
import fragmenthelper.FragmentViewModelHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.navArgs
import viewmodelholder.ViewModelHolder
import screenviewmodel.ScreenViewModel

class SolteRexFragment : Fragment(), ViewModelHolder {

    /**
     * This is read only inside setContent, so the arguments Bundle is parsed when the content
     * first composes, and a fragment started without arguments fails there.
     */
    private val args: SolteRexArgs by navArgs()

    override val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            SolteRexContent(viewModel, args.skipPremiumChecks)
        }
    }
}
