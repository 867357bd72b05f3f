package org.quasania.presentation.features.bottomsheet.endingbellsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import component.ScopeOwner
import eldavia.settings.EldaViaSettingsFragmentArgs
import injection.fragmentScope
import navigation.ArgumentsLazy
import routing.getNavigationController
import scoping.Scope2
import ui.composeView

class EldaViaSettingsFragment : BottomSheetDialogFragment(), ScopeOwner {

    override val scope: Scope2 by fragmentScope()

    /**
     * Arguments come from the fragment's Bundle via requireArguments(), evaluated lazily, so a
     * sheet opened without arguments throws on first access.
     */
    private val args: EldaViaSettingsFragmentArgs by ArgumentsLazy(EldaViaSettingsFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // The sheet itself holds no state beyond scope and args; the composable does all
            // rendering and navigation.
            EldaViaSettingsComposable(args = args, navigationController = getNavigationController())
        }
    }
}
