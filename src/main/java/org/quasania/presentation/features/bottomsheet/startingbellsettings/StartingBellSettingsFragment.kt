/*
 * Hosts StartingBellSettingsComposable in a bottom sheet dialog fragment. The arguments are read
 * lazily from the fragment's argument bundle, and the NavController is looked up from the
 * fragment. The fragment also provides a Koin scope tied to itself.
 */
package org.quasania.presentation.features.bottomsheet.startingbellsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.meditation.bell.StartingBellSettingsArgs
import app.util3.composeViewFor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

/**
 * The starting bell sheet (MainActivityNavigator's StartingBell): the bells of one meditation
 * type's settings, drawn by StartingBellSettingsComposable.
 */
class StartingBellSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    /**
     * fragmentScope creates a Koin scope for this fragment when the property is first read.
     */
    override val scope: Scope by fragmentScope()

    /**
     * NavArgsLazy builds the arguments from requireArguments() on first access. That call throws
     * IllegalStateException if the fragment was given no arguments.
     */
    private val args: StartingBellSettingsArgs by NavArgsLazy(StartingBellSettingsArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            // findNavController runs when this content is first composed, which is after the
            // fragment has been attached.
            StartingBellSettingsComposable(args = args, navigationController = findNavController())
        }
    }
}
