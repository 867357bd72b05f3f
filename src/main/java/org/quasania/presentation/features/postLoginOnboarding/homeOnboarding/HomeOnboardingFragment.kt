/*
 * Hosts the home onboarding Compose screen in a fragment that owns a Koin scope; ScopeOwner is
 * Koin's AndroidScopeComponent under an import alias.
 */
package org.quasania.presentation.features.postLoginOnboarding.homeOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.composeview.composeViewFor
import app.fragmentscope.scoped
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import onboarding.flow.HomeOnboardingScreen

class HomeOnboardingFragment : Fragment(), ScopeOwner {
    override val scope by scoped()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        HomeOnboardingScreen()
    }
}
