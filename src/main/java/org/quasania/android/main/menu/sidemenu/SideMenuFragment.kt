package org.quasania.android.main.menu.sidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.profile3.SideMenuLambda
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.util3.composeViewFor

/**
 * The side menu content receives this fragment as its menu navigation, so menu selections are
 * dispatched through the fragment.
 */
class SideMenuFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        SideMenuLambda(menuNavigation = this@SideMenuFragment)
    }

}
