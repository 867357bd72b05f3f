package org.quasania.presentation.features.bottomsheet.dailywisdomsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import component.ScopeOwner
import garrafen.GarraFenSettingsFragmentArgs
import injection.fragmentScope
import navigation.ArgumentsLazy
import routing.getNavigationController
import scoping.Scope2
import ui.composeView

class GarraFenSettingsFragment : BottomSheetDialogFragment(), ScopeOwner {

    override val scope: Scope2 by fragmentScope()

    /**
     * Decoded on first use from the fragment's Bundle; a missing Bundle makes requireArguments()
     * throw an IllegalStateException.
     */
    private val args: GarraFenSettingsFragmentArgs by ArgumentsLazy(GarraFenSettingsFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // The sheet's own view is only a Compose host; all settings UI and navigation live in
            // the composable.
            GarraFenSettingsComposable(args = args, navigationController = getNavigationController())
        }
    }
}
