package org.quasania.android.main.tabBar

import app.navigation7.TabBarContainerBindingInflater
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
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
}
