/*
 * Hosts the editable pinned-items screens in Compose and hands them this fragment's NavController
 * so they can navigate directly. A Koin scope bound to the fragment's lifetime is available to
 * those screens.
 */
package org.quasania.presentation.features.pinned.editablepinneditems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import fenvitec.FenviTecScreens
import app.util3.composeViewFor

class EditablePinnedItemsFragment : Fragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looked up once, when the view is created, and captured by the composable lambda instead
        // of being fetched during composition.
        val navController = findNavController()
        return composeViewFor {
            FenviTecScreens(navController = navController)
        }
    }
}
