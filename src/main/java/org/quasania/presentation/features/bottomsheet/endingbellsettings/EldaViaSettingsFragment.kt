/*
 * Wraps EldaViaSettingsComposable in a bottom sheet dialog. It passes the navigation arguments and
 * the NavController so the composable can read its inputs and navigate away on its own.
 */
package org.quasania.presentation.features.bottomsheet.endingbellsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import eldavia.settings.EldaViaSettingsFragmentArgs
import org.koin.androidx.scope.fragmentScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import org.koin.core.scope.Scope
import app.util3.composeViewFor as composeView

class EldaViaSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment's lifecycle, as AndroidScopeComponent demands.
     */
    override val scope: Scope by fragmentScope()

    private val args: EldaViaSettingsFragmentArgs by NavArgsLazy(EldaViaSettingsFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // If no NavController is found, findNavController throws IllegalStateException while
            // this content composes.
            EldaViaSettingsComposable(args = args, navigationController = findNavController())
        }
    }
}
