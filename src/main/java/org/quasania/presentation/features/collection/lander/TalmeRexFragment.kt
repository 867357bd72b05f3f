/*
 * Hosts the collection screen in Compose. Its navigation arguments are read lazily and passed
 * straight to TalmeRexContent inside the view that composeViewFor builds. The fragment also owns a
 * Koin scope tied to its own lifecycle.
 */
package org.quasania.presentation.features.collection.lander

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.util3.composeViewFor
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import talmerex.TalmeRexContent
import talmerex.TalmeRexFragmentArgs

/**
 * The collection lander (the destination of action_global_talmeRexFragment): the collection of its
 * [TalmeRexFragmentArgs], drawn by [TalmeRexContent].
 */
class TalmeRexFragment : Fragment(), AndroidScopeComponent {

    /**
     * Declared through AndroidScopeComponent, so scoped dependencies resolve against this fragment
     * and close with it.
     */
    override val scope: Scope by fragmentScope()

    private val args by navArgs<TalmeRexFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeViewFor {
        // The args are read here, at composition, once the fragment's arguments bundle is
        // attached.
        TalmeRexContent(args)
    }
}
