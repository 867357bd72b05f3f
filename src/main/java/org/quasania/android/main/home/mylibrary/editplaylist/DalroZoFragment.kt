/*
 * Shows the playlist-editing screen as Compose content. onCreateView looks up the nav controller
 * first, then the composition reads the navigation arguments and passes both to DalroZoContent.
 */
package org.quasania.android.main.home.mylibrary.editplaylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.dalrozo.DalroZoContent
import app.util3.composeViewFor
import app.dalrozo.DalroZoFragmentArgs
import org.koin.androidx.scope.fragmentScope
import androidx.navigation.fragment.findNavController
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

internal class DalroZoFragment : Fragment(), AndroidScopeComponent {
    /**
     * Koin scope, created on the first read of scope; anything this fragment resolves as an
     * AndroidScopeComponent comes from it.
     */
    private val koinScope = fragmentScope()
    override val scope: Scope
        get() = koinScope.value

    /** The playlist to edit. */
    private val viewModelLazy = navArgs<DalroZoFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looked up once per view creation, outside the composition. findNavController throws if
        // this fragment is not inside a navigation host.
        val host = findNavController()
        return composeViewFor {
            DalroZoContent(viewModelLazy.value, host)
        }
    }
}
