package org.quasania.presentation.features.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth.state.AuthenticationContent
import app.auth.state.AuthenticationFragmentArgs
import app.util3.composeViewFor
import app.module.scope
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import app.navigation9.args

class AuthenticationFragment : Fragment(), ScopeOwner {

    override val koinScope by scope()
    /**
     * Delegated and lazy, so the arguments are not read by this fragment unless the property is
     * accessed.
     */
    private val fragmentArgs by args<AuthenticationFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Composable content ignores the inflater, container and saved state passed to this
        // method.
        return composeViewFor { AuthenticationContent() }
    }
}
