/*
 * Wraps ConversationDetailsContent in a Compose view. The fragment's typed navigation arguments
 * become that content's only input, and a fragment-lifetime Koin scope serves any scoped
 * dependencies it resolves.
 */
package org.quasania.presentation.features.pack.conversationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.courseview.ConversationDetailsContent
import app.courseview.ConversationDetailsFragmentArgs
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.util3.composeViewFor

class ConversationDetailsFragment : Fragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * Parsed lazily from the fragment's arguments when the composition first reads them.
     */
    private val args by navArgs<ConversationDetailsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeViewFor {
        ConversationDetailsContent(args)
    }
}
