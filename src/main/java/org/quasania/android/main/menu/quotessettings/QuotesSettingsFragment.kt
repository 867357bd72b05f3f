/*
 * Shows the quotes settings screen as Compose content, with a Koin scope bound to this fragment's
 * lifecycle.
 */
package org.quasania.android.main.menu.quotessettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.settings2.QuotesSettingsScreenContent
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.util3.composeViewFor

/**
 * Fragment wrapper for QuotesSettings screen that manages its own Scope.
 */
class QuotesSettingsFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewFor {
        // Nothing remembers the QuotesSettingsScreenContent, so each run of this lambda builds a
        // new one before drawing content().
        QuotesSettingsScreenContent(this).content()
    }
}
