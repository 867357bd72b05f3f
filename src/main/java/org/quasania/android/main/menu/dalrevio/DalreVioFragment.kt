/*
 * Hosts DalreVioContent in a Compose view and hands it this fragment, whose Koin scope is bound to
 * the fragment's lifecycle.
 */
package org.quasania.android.main.menu.dalrevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dalrevio.DalreVioContent
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.util3.composeViewFor

class DalreVioFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        // Passes the fragment itself, so the content works against this instance and its scope.
        DalreVioContent(this@DalreVioFragment)
    }

}
