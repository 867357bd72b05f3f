/*
 * Hosts the Compose screen NetworkStatusContent inside a plain fragment. The fragment exposes a
 * ScreenViewModel through ViewModelHolder, but the content itself is composed without any
 * arguments.
 */
package org.quasania.presentationFeatures.networkstatusbanner

import networkstatusui.NetworkStatusContent
import fragmenthelper.FragmentViewModelHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import viewmodelholder.ViewModelHolder
import screenviewmodel.ScreenViewModel

class NetworkStatusFragment : Fragment(), ViewModelHolder {

    override val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)

    /**
     * requireContext throws if the fragment is not attached; onCreateView runs only while it is
     * attached, so the ComposeView gets the host's context.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            NetworkStatusContent()
        }
    }
}
