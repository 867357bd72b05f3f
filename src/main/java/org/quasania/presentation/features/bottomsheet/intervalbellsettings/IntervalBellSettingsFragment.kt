package org.quasania.presentation.features.bottomsheet.intervalbellsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import app.melmevel.IntervalBellSettingsComposable
import intervalbell.IntervalBellSettingsFragmentArgs
import androidx.navigation.NavArgsLazy as ArgumentsLazy
import androidx.navigation.fragment.findNavController as getNavigationController
import org.koin.core.scope.Scope
import app.util3.composeViewFor as composeView

class IntervalBellSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * Parsed lazily from requireArguments(), so a missing Bundle surfaces as an exception at first
     * use in onCreateView.
     */
    private val args: IntervalBellSettingsFragmentArgs by ArgumentsLazy(IntervalBellSettingsFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // Both the decoded args and the navigation controller are handed to the composable,
            // which owns the UI.
            IntervalBellSettingsComposable(args = args, navigationController = getNavigationController())
        }
    }
}
