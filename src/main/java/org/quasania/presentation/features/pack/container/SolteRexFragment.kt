/*
 * Hosts the SolteRex Compose screen in a navigation fragment. It passes the typed navigation
 * arguments straight to SolteRexContent, and a Koin scope tied to this fragment's lifetime is
 * available to that content.
 */
package org.quasania.presentation.features.pack.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import solterex.SolteRexContent
import app.solterex.SolteRexFragmentArgs
import app.util3.composeViewFor

class SolteRexFragment : Fragment(), AndroidScopeComponent {

    /**
     * navArgs reads the arguments bundle on first access, which here happens only when the content
     * composes.
     */
    private val args by navArgs<SolteRexFragmentArgs>()

    override val scope: Scope by fragmentScope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeViewFor {
        SolteRexContent(args)
    }
}
