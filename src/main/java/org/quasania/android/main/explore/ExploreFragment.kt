package org.quasania.android.main.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.explore.ExploreNavigator
import app.ui.compose9.EagerFactory
import app.ui.typography.TypographyProvider
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

/**
 * Hosts the explore screen; the Compose content resolves its dependencies through the scope this
 * fragment owns as an AndroidScopeComponent.
 */
class ExploreFragment : Fragment(), AndroidScopeComponent {
    private val koinScope = fragmentScope()

    /**
     * Reading scope forces the lazy koinScope, so it is first built on access.
     */
    override val scope: Scope
        get() = koinScope.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewFor {
        // What app.explore.ExploreContent (0, then 1) draws: the explore screen in the app's theme,
        // with the navigator of this fragment's nav controller.
        TypographyProvider.Provide {
            EagerFactory.Provide(null, ExploreNavigator(findNavController()))
        }
    }
}
