/*
 * Shows the GalleVanContent screen as this fragment's whole view, built through composeViewFor.
 * Back is handled by popping the navigation back stack, and the Koin scope from fragmentScope
 * lives with the fragment.
 */
package org.quasania.presentation.features.galleVan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.gallevan.ui.GalleVanContent
import app.util3.composeViewFor
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope

class GalleVanFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // GalleVanContent(...) gives back a value that is then invoked with ().
        // findNavController() is looked up only when onBack fires, and it throws if the fragment
        // then has no NavController.
        return composeViewFor { GalleVanContent(onBack = { findNavController().popBackStack() })() }
    }
}
