/*
 * Fragment that passes its AuthorDetailsFragmentArgs to AuthorDetailsContent inside a Compose
 * view, with a Koin scope tied to the fragment.
 */
package org.quasania.presentation.features.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import author.viewmodel.AuthorDetailsContent
import author.viewmodel.AuthorDetailsFragmentArgs
import app.util3.composeViewFor
import androidx.navigation.fragment.navArgs
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope

class AuthorDetailsFragment : Fragment(), AndroidScopeComponent {

    /**
     * Delegated lazily and read on first composition, so absent arguments cause no failure at
     * creation.
     */
    private val fragmentArgs by navArgs<AuthorDetailsFragmentArgs>()

    /**
     * fragmentScope gives a Koin scope bound to this fragment's lifecycle, exposed as scope so the
     * content can resolve its dependencies from it.
     */
    override val scope by fragmentScope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeViewFor { AuthorDetailsContent(fragmentArgs) }
    }
}
