/*
 * Fragment that shows AuthenticationContent as a Compose view, with a Koin fragment scope and
 * navigation arguments of type AuthenticationFragmentArgs.
 */
package org.quasania.presentation.features.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth.state.AuthenticationContent
import app.auth.state.AuthenticationFragmentArgs
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import androidx.navigation.fragment.navArgs

class AuthenticationFragment : Fragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    /**
     * navArgs is lazy: the arguments bundle is parsed only when fragmentArgs is first read, and
     * reading it while the fragment has no arguments throws IllegalStateException.
     */
    private val fragmentArgs by navArgs<AuthenticationFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return composeViewFor { AuthenticationContent() }
    }
}
