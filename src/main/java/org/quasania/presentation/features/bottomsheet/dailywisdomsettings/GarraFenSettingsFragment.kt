/*
 * Hosts GarraFenSettingsComposable in a bottom sheet dialog. It passes the composable the parsed
 * navigation arguments and the NavController, so the composable handles both the settings content
 * and any navigation away from the sheet.
 */
package org.quasania.presentation.features.bottomsheet.dailywisdomsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import app.garrafen.GarraFenSettingsFragmentArgs
import org.koin.androidx.scope.fragmentScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import org.koin.core.scope.Scope
import app.util3.composeViewFor as composeView

class GarraFenSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * Built from the arguments bundle only when first read, which here happens during composition;
     * a missing bundle makes requireArguments throw.
     */
    private val args: GarraFenSettingsFragmentArgs by NavArgsLazy(GarraFenSettingsFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // findNavController throws IllegalStateException if no NavController can be found for
            // this fragment.
            GarraFenSettingsComposable(args = args, navigationController = findNavController())
        }
    }
}
