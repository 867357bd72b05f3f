/*
 * Hosts the share-app Compose screen in a fragment, passing it a view model owned by the activity
 * and a ShareDelegate resolved through Koin.
 */
package org.quasania.android.main.home.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class HomeShareAppFragment : Fragment(), KoinScopeComponent {
    override val scope: Scope by fragmentScope()
    private val viewModel by viewModel<HomeShareAppViewModel>(ownerProducer = { requireActivity() })
    private val shareDelegate by inject<ShareDelegate>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed rather
            // than on detach, so it lives exactly as long as the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ShareContent(viewModel, shareDelegate)
            }
        }
}
