/*
 * Shows AboutContent in a Compose view made by composeViewFor, with koinScope, the property of the
 * Koin interface imported as ScopeOwner, supplied by the scope() delegate.
 */
package org.quasania.presentation.features.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import faq.AboutContent
import app.util3.composeViewFor
import app.module.scope
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner

class AboutFragment :
    Fragment(),
    ScopeOwner {

    override val koinScope by scope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeViewFor { AboutContent() }
    }
}
