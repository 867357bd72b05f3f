/*
 * Hosts FenviTecScreens in a Compose view. It passes in the navigation host found for this
 * fragment, and dependencies resolve through the fragment's own Koin scope.
 */
package org.quasania.android.main.home.mylibrary.savedsession.editsavedsessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import navigation.NavigationHelpers
import fenvitec.FenviTecScreens
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner

/**
 * Implements AndroidScopeComponent under the ScopeOwner import alias.
 */
internal class EditableSavedSessionsFragment : Fragment(), ScopeOwner {
    /**
     * Koin scope, created on the first read of scope.
     */
    private val koinScope = fragmentScope()
    override val scope: Scope
        get() = koinScope.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resolved once per view creation and passed to FenviTecScreens, which takes the host
        // as a plain argument.
        val host = NavigationHelpers.hostOf(this)
        return composeViewFor {
            FenviTecScreens(host)
        }
    }
}
