/*
 * Shows CollectionItem in a bottom sheet dialog and gives it this fragment's NavController. No
 * navigation arguments are read.
 */
package org.quasania.presentation.features.bottomsheet.sleepexperienceselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import androidx.navigation.fragment.findNavController as getNavigationController
import org.koin.core.scope.Scope
import sleepexperience.CollectionItem
import app.util3.composeViewFor as composeView

class SleepExperienceSelectorFragment : BottomSheetDialogFragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Looked up once each time the view is created, outside the composable lambda, so that
        // every recomposition reuses the same controller; it throws IllegalStateException if none
        // is found.
        val navigationController = getNavigationController()
        return composeView {
            CollectionItem(navigationController)
        }
    }
}
