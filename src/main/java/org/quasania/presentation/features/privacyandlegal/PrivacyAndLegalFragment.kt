/*
 * Shows the privacy and legal Compose screen in a fragment with its own Koin scope, and turns the
 * screen's single callback into a step up the navigation graph.
 */
package org.quasania.presentation.features.privacyandlegal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.legal.PrivacyAndLegalScreen
import org.koin.android.scope.AndroidScopeComponent

class PrivacyAndLegalFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            PrivacyAndLegalScreen {
                // The controller is looked up only when the callback runs, and navigateUp returns
                // to this destination's parent.
                findNavController().navigateUp()
            }
        }
    }
}
