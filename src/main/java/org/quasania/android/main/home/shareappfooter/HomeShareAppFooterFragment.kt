/*
 * Hosts the share-app footer in a Compose view driven only by a view model owned by the activity,
 * so the footer and other screens of that activity see the same state.
 */
package org.quasania.android.main.home.shareappfooter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class HomeShareAppFooterFragment : Fragment(), KoinScopeComponent {
    override val scope: Scope by fragmentScope()
    private val viewModel by viewModel<HomeShareFooterViewModel>(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposing on view-lifecycle destruction keeps the composition alive across detach
            // and frees it when the fragment view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ShareFooterContent(viewModel)
            }
        }
}
