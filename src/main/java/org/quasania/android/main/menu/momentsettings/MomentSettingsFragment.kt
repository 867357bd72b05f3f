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
 * The fragment passes itself to the content, whose navigator works on this fragment's
 * NavController and activity.
 */
class MomentSettingsFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        MomentSettingsLambda(this@MomentSettingsFragment, 0)
    }

}
