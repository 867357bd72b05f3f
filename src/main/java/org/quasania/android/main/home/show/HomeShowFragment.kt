/*
 * Shows the show screen as Compose content backed by a view model owned by the activity, in a
 * fragment built on PersistConstructorArgumentFragment1 typed with String.
 */
package org.quasania.android.main.home.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import args.ArgsFactory
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import org.quasania.android.base.PersistConstructorArgumentFragment1

class HomeShowFragment : PersistConstructorArgumentFragment1<String>(), KoinScopeComponent {
    override val scope: Scope by fragmentScope()

    private val viewModel by viewModel<HomeShowViewModel>(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ShowContent(viewModel)
            }
        }

    companion object {
        /**
         * One ArgsFactory typed with String is shared by all instances through the companion
         * object, and internal keeps its use within this module.
         */
        internal val argsFactory = ArgsFactory<String>()
    }
}
