/*
 * Hosts the reset content Compose screen in a fragment with its own Koin scope; the screen's back
 * action moves up the navigation graph.
 */
package org.quasania.presentation.features.resetContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import app.resetcontent.nav.ResetContentScreen
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

class ResetContentFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        // findNavController is called when the back callback fires, not when the view is created.
        ResetContentScreen(onBack = { findNavController().navigateUp() })
    }
}
