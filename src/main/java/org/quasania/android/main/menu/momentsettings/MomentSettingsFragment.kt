package org.quasania.android.main.menu.momentsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.notifications.settings.MomentSettingsLambda
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.util3.composeViewFor

/**
 * The fragment passes itself as the menu navigation, so navigation actions from the screen are
 * handled by this fragment and end with its view.
 */
class MomentSettingsFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        MomentSettingsLambda(menuNavigation = this@MomentSettingsFragment)
    }

}
