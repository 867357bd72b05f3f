package org.quasania.presentation.features.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import author.viewmodel.AuthorDetailsContent
import author.viewmodel.AuthorDetailsFragmentArgs
import app.util3.composeViewFor
import app.module.scope
import z20.ScopeOwner
import app.navigation9.args

class AuthorDetailsFragment : Fragment(), ScopeOwner {

    /**
     * Delegated lazily and never read in this class, so absent arguments cause no failure at
     * creation.
     */
    private val fragmentArgs by args<AuthorDetailsFragmentArgs>()

    override val koinScope by scope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The content is wrapped in a Compose view; the inflater and container arguments are not
        // used.
        return composeViewFor { AuthorDetailsContent() }
    }
}
