package org.quasania.android.main.tabBar

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.navigation7.TabBarContainerBindingInflater
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.quasania.android.R
import org.quasania.android.databinding.FragmentTabBarContainerBinding
import org.quasania.presentation.features.base.BaseFragment

/**
 * The main graph's start screen: the tab bar container, holding the tabs' own navigation host
 * above the bottom navigation, with the side menu in its drawer. It has a Koin scope of its own
 * (declared empty, so lookups fall through to the root).
 */
class TabBarFragment :
    BaseFragment<FragmentTabBarContainerBinding>(TabBarContainerBindingInflater),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * The bottom navigation and the side menu both follow the tabs' navigation host: an item
     * opens its tab's graph, and a destination of a tab's graph checks that tab's item.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController =
            (childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment).navController
        withBinding {
            bottomNavigation?.setupWithNavController(navController)
            sideNavigation?.setupWithNavController(navController)
        }
    }
}
