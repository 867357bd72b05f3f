package org.quasania.presentation.features.bottomsheet.sleepexperienceselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import component.ScopeOwner
import injection.fragmentScope
import routing.getNavigationController
import scoping.Scope2
import sleepexperience.CollectionItem
import ui.composeView

class SleepExperienceSelectorFragment : BottomSheetDialogFragment(), ScopeOwner {
    override val scope: Scope2 by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Resolved once, outside the composable, so every recomposition reuses the same controller
        // instance.
        val navigationController = getNavigationController()
        return composeView {
            // This sheet takes no arguments; the composable gets only the controller.
            CollectionItem(navigationController)
        }
    }
}
