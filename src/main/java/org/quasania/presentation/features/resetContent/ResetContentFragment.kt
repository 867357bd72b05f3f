package org.quasania.presentation.features.resetContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.util3.composeViewFor
import app.fragmentscope.scoped
import app.resetcontent.nav.ResetContentScreen
import app.scope.ScopeOwner

/**
 * Hosts the reset content screen under a scope owned by this fragment.
 */
class ResetContentFragment : Fragment(), ScopeOwner {
    override val scope by scoped()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        // Back pops this destination off the navigation stack rather than closing the activity.
        ResetContentScreen(onBack = { findNavController().navigateUp() })
    }
}
