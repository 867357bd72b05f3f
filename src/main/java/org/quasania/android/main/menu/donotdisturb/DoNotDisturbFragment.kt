/*
 * Shows the screen built by DoNotDisturbLambda in a Compose view, with dependencies resolved
 * through this fragment's Koin scope.
 */
package org.quasania.android.main.menu.donotdisturb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.donotdisturb.DoNotDisturbLambda
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

class DoNotDisturbFragment : Fragment(), AndroidScopeComponent {

    private val koinScope = fragmentScope()
    override val scope: Scope
        get() = koinScope.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewFor {
        // The labelled this passes the fragment itself even if the composeViewFor block has a
        // receiver. The lambda object is built and invoked in the same step whenever this block
        // runs.
        DoNotDisturbLambda(this@DoNotDisturbFragment, 0)()
    }
}
