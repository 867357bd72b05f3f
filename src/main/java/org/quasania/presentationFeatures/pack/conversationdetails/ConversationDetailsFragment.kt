/*
 * Hosts the Compose screen ConversationDetailsContent. The screen receives a
 * ConversationDetailsViewModel scoped to this fragment rather than the ScreenViewModel exposed
 * through ViewModelHolder, and each view model is obtained only when its property is read.
 */
package org.quasania.presentationFeatures.pack.conversationdetails

import conversationdetailsui.ConversationDetailsArgs
import conversationdetailsui.ConversationDetailsContent
import fragmenthelper.FragmentViewModelHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import viewmodelholder.ViewModelHolder
import screenviewmodel.ScreenViewModel

class ConversationDetailsFragment : Fragment(), ViewModelHolder {

    override val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)

    // Resolved on first access, with this fragment as the view model store owner
    private val detailsViewModel: ConversationDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // NONE takes no lock, so the first read must come from a single thread; here it happens
        // during composition on the main thread. Scoping to the fragment keeps one instance across
        // configuration changes until the fragment is finally destroyed.
        ViewModelProvider(this)[ConversationDetailsViewModel::class.java]
    }

    private val args: ConversationDetailsArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            ConversationDetailsContent(detailsViewModel)
        }
    }
}
