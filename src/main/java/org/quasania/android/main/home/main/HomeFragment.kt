package org.quasania.android.main.home.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.screens2.showState
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

/**
 * Hosts the home screen; the Compose content resolves its dependencies through the scope this
 * fragment owns as an AndroidScopeComponent.
 */
class HomeFragment : Fragment(), AndroidScopeComponent {
    private val koinScope = fragmentScope()
    /**
     * Reading scope forces the lazy koinScope, so it is first built on access.
     */
    override val scope: Scope
        get() = koinScope.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewFor {
        showState()
    }
}
