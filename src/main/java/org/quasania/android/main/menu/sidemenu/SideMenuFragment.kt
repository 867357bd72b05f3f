package org.quasania.android.main.menu.sidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.typography.TypographyProvider
import navigation.NavigationHelpers
import navigator.SideMenuNavigator
import org.quasania.android.activity.MainActivity
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.util3.composeViewFor
import java.lang.ref.WeakReference

/**
 * The side menu tab; menu selections go to the navigator made from the activity and this
 * fragment's nav controller.
 */
class SideMenuFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        // What app.profile3.SideMenuLambda (0, then 1) draws: the side menu in the app's theme, with
        // the navigator of the activity and this fragment's nav controller.
        TypographyProvider.Provide {
            NavigationHelpers.Screen(null, SideMenuNavigator(WeakReference(activity as MainActivity), findNavController()))
        }
    }

}
